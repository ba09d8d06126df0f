/* Stand-in for ARCore (com.google.ar:core, not served): only what the app calls. A plain engine without camera or tracking. */
package com.google.ar.core.exceptions;

/** The camera cannot be used (e.g. another app holds it). */
public class CameraNotAvailableException extends Exception {

    public CameraNotAvailableException(String message) {
        super(message);
    }
}
