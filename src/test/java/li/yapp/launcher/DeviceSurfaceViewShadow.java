package li.yapp.launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

/*
 * Host side: the device's surface behind a SurfaceView. Robolectric's holder hands out no canvas; this one's surface is
 * a bitmap at the view's size (or the size the app fixed): the app draws into it between lockCanvas and
 * unlockCanvasAndPost, and the posted frame shows where the view is, scaled to it, as the compositor shows it.
 * The launcher runs the holder's callbacks when the view shows (AppLauncher.surfaces).
 */
@Implements(SurfaceView.class)
public class DeviceSurfaceViewShadow extends ShadowSurfaceView {
    @RealObject
    private SurfaceView view;

    /**
     * One holder per view, answered by both getHolder and getFakeSurfaceHolder, so the callbacks
     * the app adds through the first are the ones the launcher runs through the second.
     */
    private final Holder holder = new Holder();

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }

    @Override
    public FakeSurfaceHolder getFakeSurfaceHolder() {
        return holder;
    }

    @Implementation
    protected void dispatchDraw(Canvas canvas) {
        // The volatile field is read once, because a post from another thread may replace it
        // between the null check and the draw.
        Bitmap frame = holder.posted;
        if (frame != null) {
            // The frame is stretched to the view's bounds: a 100x50 fixed-size surface in a
            // 200x100 view is drawn at twice its size.
            canvas.drawBitmap(frame, null, new Rect(0, 0, view.getWidth(), view.getHeight()), null);
        }
    }

    /* a GLSurfaceView is a SurfaceView too; its GL thread is not paused or resumed (as Robolectric's own shadow has it) */
    @Implements(GLSurfaceView.class)
    public static class GL extends DeviceSurfaceViewShadow {
        @Implementation
        protected void onPause() {
        }

        @Implementation
        protected void onResume() {
        }
    }

    private class Holder extends FakeSurfaceHolder {
        /**
         * A fixed width of 0 means the surface size follows the layout.
         */
        private int fixedWidth, fixedHeight;
        private Bitmap buffer;
        private volatile Bitmap posted;

        @Override
        public void setFixedSize(int width, int height) {
            fixedWidth = width;
            fixedHeight = height;
        }

        @Override
        public void setSizeFromLayout() {
            // Back to following the layout, so getSurfaceFrame answers the view's current size
            // again.
            fixedWidth = fixedHeight = 0;
        }

        @Override
        public Rect getSurfaceFrame() {
            return fixedWidth > 0 ? new Rect(0, 0, fixedWidth, fixedHeight) : new Rect(0, 0, view.getWidth(), view.getHeight());
        }

        @Override
        public Canvas lockCanvas() {
            return lockCanvas(null);
        }

        @Override
        public synchronized Canvas lockCanvas(Rect dirty) {
            Rect frame = getSurfaceFrame();
            // A view not yet laid out is 0x0. lockCanvas then gives null and nothing is drawn.
            if (frame.isEmpty()) {
                return null;
            }
            // The bitmap is kept while the size holds, so a frame drawn over the last one builds
            // on it. A new size starts a blank bitmap.
            if (buffer == null || buffer.getWidth() != frame.width() || buffer.getHeight() != frame.height()) {
                buffer = Bitmap.createBitmap(frame.width(), frame.height(), Bitmap.Config.ARGB_8888);
            }
            return new Canvas(buffer);
        }

        @Override
        public synchronized void unlockCanvasAndPost(Canvas canvas) {
            // This is a copy, so drawing into the next locked canvas leaves the shown frame as it
            // is until that one is posted too.
            posted = buffer.copy(Bitmap.Config.ARGB_8888, false);
        }
    }
}
