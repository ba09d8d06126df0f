/* Stand-in for ARCore (com.google.ar:core, not served): only what the app calls. A plain engine without camera or tracking. */
package com.google.ar.core.exceptions;

/** The device cannot run ARCore. */
public class UnavailableDeviceNotCompatibleException extends UnavailableException {

    public UnavailableDeviceNotCompatibleException(String message) {
        super(message);
    }
}
