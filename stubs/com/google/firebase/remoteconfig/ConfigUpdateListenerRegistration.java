// Stand-in for Firebase Remote Config (not served here): ConfigUpdateListenerRegistration, which removes
// a realtime update listener.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListenerRegistration {

    void remove();
}
