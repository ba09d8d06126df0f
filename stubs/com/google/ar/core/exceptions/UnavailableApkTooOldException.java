/* Stand-in for ARCore (com.google.ar:core, not served): only what the app calls. A plain engine without camera or tracking. */
package com.google.ar.core.exceptions;

/** The installed ARCore is too old. */
public class UnavailableApkTooOldException extends UnavailableException {

    public UnavailableApkTooOldException(String message) {
        super(message);
    }
}
