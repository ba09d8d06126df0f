/* Stand-in for the Salesforce Marketing Cloud MobilePush SDK 7.x (com.salesforce.marketingcloud:marketingcloudsdk, not served): only what the app calls. */
package com.salesforce.marketingcloud;

import androidx.annotation.Nullable;

/** Outcome of the SDK initialisation. */
public final class InitializationStatus {

    /** Overall outcome. */
    public enum Status {
        SUCCESS, COMPLETED_WITH_DEGRADED_FUNCTIONALITY, FAILED
    }

    private final Status status;
    @Nullable
    private final Throwable unrecoverableException;

    InitializationStatus(Status status, @Nullable Throwable unrecoverableException) {
        this.status = status;
        this.unrecoverableException = unrecoverableException;
    }

    public Status status() {
        return status;
    }

    /** Why the initialisation failed, when it did. */
    @Nullable
    public Throwable unrecoverableException() {
        return unrecoverableException;
    }

    /** Whether location messaging could not be set up (it is never enabled here). */
    public boolean locationsError() {
        return false;
    }

    /** Google Play services availability code ({@code ConnectionResult.SUCCESS} = 0). */
    public int playServicesStatus() {
        return 0;
    }

    /** Whether the app lacks a permission that push messaging needs. */
    public boolean messagingPermissionError() {
        return false;
    }

    @Override
    public String toString() {
        return "InitializationStatus{status=" + status + "}";
    }
}
