/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2.util;

/** Dispatches events to listeners. */
public final class EventDispatcher<T> {

    /** An event that can be sent to a listener. */
    public interface Event<T> {
        void sendTo(T listener);
    }
}
