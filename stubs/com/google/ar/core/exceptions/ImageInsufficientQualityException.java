/* Stand-in for ARCore (com.google.ar:core, not served): only what the app calls. A plain engine without camera or tracking. */
package com.google.ar.core.exceptions;

/** An image has too few features to be detected. */
public class ImageInsufficientQualityException extends RuntimeException {

    public ImageInsufficientQualityException(String message) {
        super(message);
    }
}
