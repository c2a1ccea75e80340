// Stand-in for Firebase's ConfigUpdateListener: real-time Remote Config updates; the stand-in never calls it.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
