/* Stand-in for ARCore (com.google.ar:core, not served): only what the app calls. A plain engine without camera or tracking. */
package com.google.ar.core.exceptions;

/** ARCore is not available. */
public class UnavailableException extends Exception {

    public UnavailableException(String message) {
        super(message);
    }
}
