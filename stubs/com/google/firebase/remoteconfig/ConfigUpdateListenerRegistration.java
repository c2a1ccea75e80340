// Stand-in for Firebase's ConfigUpdateListenerRegistration: removing it does nothing, as the listener is never called.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListenerRegistration {
    void remove();
}
