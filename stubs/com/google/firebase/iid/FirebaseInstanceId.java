/* Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid, not served): only what the app calls. */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.IOException;

/**
 * The instance id of the app for a {@link FirebaseApp}. A token comes only from the FCM registration service, which the
 * stand-in cannot reach: its token request fails with FCM's "SERVICE_NOT_AVAILABLE".
 */
public final class FirebaseInstanceId {

    private final FirebaseApp app;

    private FirebaseInstanceId(FirebaseApp app) {
        this.app = app;
    }

    /** The instance id of the default app (which must be initialised). */
    public static FirebaseInstanceId getInstance() {
        return new FirebaseInstanceId(FirebaseApp.getInstance());
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
