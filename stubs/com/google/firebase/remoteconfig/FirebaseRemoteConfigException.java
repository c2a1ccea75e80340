// Stand-in for Firebase's FirebaseRemoteConfigException: the failure of a Remote Config operation.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {
    public FirebaseRemoteConfigException(String detailMessage) {
        super(detailMessage);
    }
}
