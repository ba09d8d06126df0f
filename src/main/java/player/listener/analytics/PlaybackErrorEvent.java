/*
 * Carries any exception as a dispatchable event; sendTo casts the observer to an
 * AnalyticsCollector and passes the exception to its DRM session manager error callback.
 */
package player.listener.analytics;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.util.EventDispatcher;

public final class PlaybackErrorEvent implements EventDispatcher.Event {
    private final Exception exception;

    public PlaybackErrorEvent(Exception exception) {
        this.exception = exception;
    }

    @Override
    public final void sendTo(Object observer) {
        Exception e = exception;
        ((AnalyticsCollector) observer).onDrmSessionManagerError(e);
    }

}
