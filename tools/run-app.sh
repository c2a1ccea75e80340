#!/usr/bin/env bash
# Start command: runs the app in Robolectric from its launcher (see src/test/java/.../AppRunner.java).
# Usage: tools/run-app.sh [-p PICTURES_DIR] [-t TAP_ID,TAP_ID,...] [-d APP_DATA_DIR]
# Screenshots go to target/screens/; the app's preferences stay in APP_DATA_DIR (default target/app-data).
set -euo pipefail
cd "$(dirname "$0")/.."
pictures="" taps="" data="$PWD/target/app-data"
while getopts "p:t:d:" opt; do
  case $opt in
    p) pictures=$(cd "$OPTARG" && pwd) ;;
    t) taps=$OPTARG ;;
    d) data=$(mkdir -p "$OPTARG" && cd "$OPTARG" && pwd) ;;
    *) echo "usage: $0 [-p pictures] [-t taps] [-d app-data]" >&2; exit 2 ;;
  esac
done
rm -rf target/screens
mvn -B -ntp -q test -Dtest=AppRunner -Dsurefire.failIfNoSpecifiedTests=false \
  -Dapp.pictures="$pictures" -Dapp.taps="$taps" -Dapp.data="$data" -DtrimStackTrace=false
ls target/screens
