/*
 * Wraps an exception for missing DRM scheme data as a dispatchable event; dispatching it reports
 * that exception to the observer as a DRM session manager error.
 */
package player.listener.analytics;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.util.EventDispatcher;

public final class DrmSchemeErrorEvent implements EventDispatcher.Event {
    private final DefaultDrmSessionManager.MissingSchemeDataException missingSchemeException;

    public DrmSchemeErrorEvent(DefaultDrmSessionManager.MissingSchemeDataException missingSchemeException) {
        this.missingSchemeException = missingSchemeException;
    }

    @Override
    public final void sendTo(Object observer) {
        // The observer must be an AnalyticsCollector; any other type makes the cast throw
        // ClassCastException.
        DefaultDrmSessionManager.MissingSchemeDataException e = missingSchemeException;
        ((AnalyticsCollector) observer).onDrmSessionManagerError(e);
    }

}
