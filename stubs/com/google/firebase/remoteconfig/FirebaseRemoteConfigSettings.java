// Stand-in for Firebase's FirebaseRemoteConfigSettings: built and passed along; the stand-in never fetches, so it changes nothing.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long duration) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
