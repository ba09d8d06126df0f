/* Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid, not served): only what the app calls. */
package com.google.firebase.iid;

/** The result of an instance id request. */
public interface InstanceIdResult {

    /** The FCM registration token. */
    String getToken();
}
