/* Stand-in for ARCore (com.google.ar:core, not served): only what the app calls. A plain engine without camera or tracking. */
package com.google.ar.core.exceptions;

/** The user declined to install ARCore. */
public class UnavailableUserDeclinedInstallationException extends UnavailableException {

    public UnavailableUserDeclinedInstallationException(String message) {
        super(message);
    }
}
