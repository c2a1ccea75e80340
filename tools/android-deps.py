#!/usr/bin/env python3
"""Writes android-deps.xml (the pom's parent) from android-libs.txt.

Maven cannot follow the POMs of Android libraries (an AAR's POM names other AARs as jars), so this
walks the POMs as Gradle would: the highest version of each module wins, "[x]" is read as x, and only
what the chosen versions reach is kept. POMs come into the local repository through mvn itself.
android-libs.txt: "group:artifact:version" (a root), "pin group:artifact:version", "drop group:artifact".
"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(HERE)
REPO = os.path.expanduser("~/.m2/repository")

def vkey(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r"[.\-]", v)]

def pom_path(g, a, v):
    return os.path.join(REPO, g.replace(".", "/"), a, v, f"{a}-{v}.pom")

def fetch(gavs):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not gavs:
        return
    deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>"
                   "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
                   for g, a, v in gavs)
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, "pom.xml"), "w") as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    f'<groupId>x</groupId><artifactId>fetch</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
        subprocess.run(["mvn", "-B", "-ntp", "-q", "-f", os.path.join(d, "pom.xml"), "dependency:resolve"], check=True)

def strip(tag):
    return tag.split("}")[-1]

def child(e, name):
    for c in e:
        if strip(c.tag) == name:
            return c
    return None

def text(e, name, default=None):
    c = child(e, name) if e is not None else None
    return c.text.strip() if c is not None and c.text else default

poms = {}
def read_pom(g, a, v):
    if (g, a, v) not in poms:
        fetch([(g, a, v)])
        root = ET.parse(pom_path(g, a, v)).getroot()
        props = {"project.version": v, "version": v, "project.groupId": g}
        pe = child(root, "properties")
        for p in (pe if pe is not None else []):
            props[strip(p.tag)] = (p.text or "").strip()
        sub = lambda s: re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s) if s else s
        deps = []
        de = child(root, "dependencies")
        for d in (de if de is not None else []):
            scope = text(d, "scope", "compile")
            if scope not in ("compile", "runtime") or text(d, "optional") == "true":
                continue
            ver = sub(text(d, "version"))
            if not ver:
                continue
            m = re.match(r"^[\[(]([^,\])]+)", ver)
            deps.append((sub(text(d, "groupId")), sub(text(d, "artifactId")), m.group(1) if m else ver))
        poms[(g, a, v)] = (text(root, "packaging", "jar"), deps)
    return poms[(g, a, v)]

roots, pins, drops = [], {}, set()
for line in open(os.path.join(ROOT, "android-libs.txt")):
    line = line.split("#")[0].split()
    if not line:
        continue
    if line[0] == "pin":
        g, a, v = line[1].split(":"); pins[(g, a)] = v
    elif line[0] == "drop":
        drops.add(tuple(line[1].split(":")))
    else:
        g, a, v = line[0].split(":"); roots.append((g, a, v))

best = {}
while True:
    order, seen, todo, changed = [], set(), list(roots), False
    for g, a, v in roots:
        best[(g, a)] = max(best.get((g, a), v), v, key=vkey)
    while todo:
        fetch([(g, a, pins.get((g, a), best[(g, a)])) for g, a, _ in todo])
        nxt = []
        for g, a, _ in todo:
            if (g, a) in seen:
                continue
            seen.add((g, a)); order.append((g, a))
            for dg, da, dv in read_pom(g, a, pins.get((g, a), best[(g, a)]))[1]:
                if (dg, da) in drops:
                    continue
                if (dg, da) not in best or vkey(dv) > vkey(best[(dg, da)]):
                    changed = changed or (dg, da) in seen
                    best[(dg, da)] = dv
                nxt.append((dg, da, dv))
        todo = nxt
    if not changed:
        break

lines = []
for g, a in order:
    v = pins.get((g, a), best[(g, a)])
    packaging = read_pom(g, a, v)[0]
    if packaging == "pom":
        continue
    typ = "<type>aar</type>" if packaging == "aar" else ""
    lines.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}"
                 "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
with open(os.path.join(ROOT, "android-deps.xml"), "w") as f:
    f.write('<?xml version="1.0" encoding="UTF-8"?>\n<!-- Written by tools/android-deps.py from android-libs.txt. -->\n'
            '<project xmlns="http://maven.apache.org/POM/4.0.0">\n  <modelVersion>4.0.0</modelVersion>\n'
            '  <groupId>com.lanbetec.photoeditor.picturelock</groupId><artifactId>android-deps</artifactId><version>1</version>\n'
            '  <packaging>pom</packaging>\n  <dependencies>\n' + "\n".join(lines) + "\n  </dependencies>\n</project>\n")
print(len(lines), "artifacts")
