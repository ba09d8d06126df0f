/* Stand-in for ARCore (com.google.ar:core, not served): only what the app calls. A plain engine without camera or tracking. */
package com.google.ar.core.exceptions;

/** The app's ARCore SDK is too old. */
public class UnavailableSdkTooOldException extends UnavailableException {

    public UnavailableSdkTooOldException(String message) {
        super(message);
    }
}
