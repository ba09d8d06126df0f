/*
 * Keeps every MediaSession and MediaController in two static lists as each is constructed, so that
 * the two sides can find each other by token. When a session sets its playback state or metadata,
 * the real method runs first. The value is then stored in each listed controller whose token
 * equals the session's, and that controller's callback is fired. Transport-control calls go the
 * other way: they find their enclosing controller and call the matching session's dispatch method
 * by reflection, with this app's package as the caller.
 */
package li.yapp.launcher;

import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaSession;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import static org.robolectric.util.reflector.Reflector.reflector;

/*
 * Host side: the system's media session service. A controller's transport controls reach the session of its token
 * (its callback, on the session's handler, as the system's dispatch does), and a session's playback state and
 * metadata reach the controllers of its token, with their callbacks.
 */
@Implements(MediaSession.class)
public class HostMediaSessionShadow extends ShadowMediaSession {

    /**
     * Static, so they are shared by every shadow instance; a session or controller stays listed
     * once constructed.
     */
    private static final List<MediaSession> sessions = new ArrayList<>();
    private static final List<MediaController> controllers = new ArrayList<>();

    @RealObject
    private MediaSession session;

    @Implementation
    protected void __constructor__(Context context, String tag) {
        // The real construction runs first, so the session and its token exist before it is
        // listed.
        super.__constructor__(context, tag);
        sessions.add(session);
    }

    @Implementation
    protected void setPlaybackState(PlaybackState state) {
        // The direct reflector runs MediaSession's own method and bypasses this shadow, so the
        // framework keeps the state; calling session.setPlaybackState here would re-enter this
        // shadow.
        reflector(Real.class, session).setPlaybackState(state);
        for (MediaController controller : controllers(session.getSessionToken())) {
            ShadowMediaController shadow = Shadow.extract(controller);
            shadow.setPlaybackState(state);
            // setPlaybackState gives the controller's getter its value before the callbacks run,
            // so a callback that reads the state back sees the new one.
            shadow.executeOnPlaybackStateChanged(state);
        }
    }

    @Implementation
    protected void setMetadata(MediaMetadata metadata) {
        reflector(Real.class, session).setMetadata(metadata);
        for (MediaController controller : controllers(session.getSessionToken())) {
            ShadowMediaController shadow = Shadow.extract(controller);
            shadow.setMetadata(metadata);
            shadow.executeOnMetadataChanged(metadata);
        }
    }

    /**
     * Matches by token equality, so only controllers built from this session's token get updates;
     * with none listed the loop has nothing to do.
     */
    private static List<MediaController> controllers(MediaSession.Token token) {
        List<MediaController> found = new ArrayList<>();
        for (MediaController controller : controllers) {
            if (controller.getSessionToken().equals(token)) found.add(controller);
        }
        return found;
    }

    @org.robolectric.util.reflector.ForType(MediaSession.class)
    interface Real {
        @org.robolectric.util.reflector.Direct
        void setPlaybackState(PlaybackState state);

        @org.robolectric.util.reflector.Direct
        void setMetadata(MediaMetadata metadata);
    }

    /* a controller, known to the host by its token */
    @Implements(MediaController.class)
    public static class Controller extends ShadowMediaController {
        @RealObject
        private MediaController controller;

        @Implementation
        protected void __constructor__(Context context, MediaSession.Token token) {
            // Listed after the real construction so getSessionToken answers when sessions look it
            // up.
            super.__constructor__(context, token);
            controllers.add(controller);
        }
    }

    /* a controller's commands, dispatched to the session of its token as from this app */
    @Implements(className = "android.media.session.MediaController$TransportControls")
    public static class Controls {
        @RealObject
        private Object controls;

        private void dispatch(String name, ClassParameter<?>... args) {
            // The enclosing MediaController, read from the inner class's outer-instance field,
            // whose token selects the target session.
            MediaController controller = ReflectionHelpers.getField(controls, "this$0");
            for (MediaSession session : sessions) {
                if (!session.getSessionToken().equals(controller.getSessionToken())) continue;
                // The session's dispatch methods take the caller first, so a RemoteUserInfo for
                // this package with pid and uid 0 is put at index 0. For example, seekTo(5000)
                // becomes dispatchSeekTo(info, 5000L).
                ClassParameter<?>[] all = new ClassParameter<?>[args.length + 1];
                all[0] = ClassParameter.from(MediaSessionManager.RemoteUserInfo.class,
                        new MediaSessionManager.RemoteUserInfo(RuntimeEnvironment.getApplication().getPackageName(), 0, 0));
                System.arraycopy(args, 0, all, 1, args.length);
                // Runs once for each listed session with an equal token; if none matches, the
                // command is dropped.
                ReflectionHelpers.callInstanceMethod(session, name, all);
            }
        }

        @Implementation protected void prepare() { dispatch("dispatchPrepare"); }
        @Implementation protected void play() { dispatch("dispatchPlay"); }
        @Implementation protected void pause() { dispatch("dispatchPause"); }
        @Implementation protected void stop() { dispatch("dispatchStop"); }
        @Implementation protected void skipToNext() { dispatch("dispatchNext"); }
        @Implementation protected void skipToPrevious() { dispatch("dispatchPrevious"); }
        @Implementation protected void fastForward() { dispatch("dispatchFastForward"); }
        @Implementation protected void rewind() { dispatch("dispatchRewind"); }

        @Implementation
        protected void seekTo(long pos) {
            // Declared as long.class so that reflection finds the primitive-parameter overload
            // rather than looking for Long.
            dispatch("dispatchSeekTo", ClassParameter.from(long.class, pos));
        }

        @Implementation
        protected void playFromMediaId(String mediaId, Bundle extras) {
            dispatch("dispatchPlayFromMediaId", ClassParameter.from(String.class, mediaId),
                    ClassParameter.from(Bundle.class, extras));
        }

        @Implementation
        protected void sendCustomAction(String action, Bundle args) {
            dispatch("dispatchCustomAction", ClassParameter.from(String.class, action),
                    ClassParameter.from(Bundle.class, args));
        }
    }
}
