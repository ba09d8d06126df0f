/*
 * Shows the feed's entry images one at a time on a SurfaceView painted by the NGL render classes.
 * Each image starts as a tiny downscaled copy that is stretched to full screen, and it grows each
 * frame until it is drawn at full resolution. The fragment decodes the feed from its arguments and
 * hands a Process to the render view. Process.start downloads the images in the background; update
 * runs a frame-by-frame state machine that picks, zooms and advances the image; onDraw paints the
 * buffer update built. The first touch stops auto-advance for good, after which flings move
 * between images and taps open the shown entry's link.
 */
package li.yapp.sdk.fragment.home;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.concurrent.ExecutionException;

import jp.pellavo.render.NGLRender;
import jp.pellavo.render.NGLRenderProcess;
import jp.pellavo.render.NGLRenderSurfaceView;
import jp.pellavo.render.NGLRenderView;
import jp.pellavo.ui.NGLGraphics;
import jp.pellavo.ui.NGLImage;
import jp.pellavo.util.NGLRect;
import jp.pellavo.util.NGLSize;

import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.fragment.YLBaseFragment;
import li.yapp.sdk.model.gson.YLCommonEntry;
import li.yapp.sdk.model.gson.YLLink;
import li.yapp.sdk.model.gson.fragmented.YLHomeJSON;
import li.yapp.sdk.support.YLGlideSupport;
import li.yapp.sdk.util.YLGsonUtil;

public class YLHomeMosaicFragment extends YLBaseFragment {
    /**
     * Decoded from the "feed" argument in onCreateView; Process.start reads its entry list, so the
     * arguments must carry it.
     */
    public YLHomeJSON.Feed feed;

    public YLHomeMosaicFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();

        if(bundle != null) {
            feed = YLGsonUtil.gson().fromJson(bundle.getString("feed"), YLHomeJSON.Feed.class);
        }

        SurfaceView surfaceView = new SurfaceView(getContext());
        NGLRenderSurfaceView nglRenderSurfaceView = new NGLRenderSurfaceView("1", surfaceView);
        nglRenderSurfaceView.resolution = NGLRenderSurfaceView.Resolution.NONE;
        nglRenderSurfaceView.scaleMode = NGLRenderSurfaceView.Scale.NONE;
        // About 60 frames per second; the zoom growth and the wait in update are counted in these
        // frames.
        nglRenderSurfaceView.frameIntervalMillis = 16;
        nglRenderSurfaceView.pendingProcess = new Process();
        nglRenderSurfaceView.resume();

        return surfaceView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NGLRender.destroyAll();
    }

    /**
     * Frame-stepped state machine. START waits for the first downloaded image. FADEIN is the
     * resting state and moves on at once when autoPlay is on. CHANGE loads images[currentIndex]
     * and restarts the zoom. ZOOM grows the image to full size. NORMAL chooses WAITING in auto
     * mode or FADEIN in manual mode. WAITING counts frames, then advances the index.
     */
    public class Process extends NGLRenderProcess {
        private static final int START = 0;
        private static final int FADEIN = 1;
        private static final int CHANGE = 2;
        private static final int ZOOM = 3;
        private static final int NORMAL = 4;
        private static final int WAITING = 5;

        /**
         * One slot per feed entry, filled by the background download in start; a slot stays null
         * until its image arrives, and for good if its download threw.
         */
        public NGLImage[] images;
        public NGLImage currentImage;
        /**
         * Downscaled copy of currentImage rebuilt on every update; onDraw stretches it over the
         * whole canvas.
         */
        public NGLImage bufferImage;
        public int currentIndex = 0;
        public int frameCounter = 0;
        public int pageCount;
        public GestureDetector gestureDetector;
        /**
         * Downscale factor for bufferImage: 0.01 turns a 1080x1920 image into a 10x19 buffer,
         * which onDraw stretches to full screen as large blocks.
         */
        public double zoom = 0.01;
        /**
         * Cleared by the first touch and never set back, which switches the slideshow to manual
         * fling navigation.
         */
        public boolean autoPlay = true;

        private Process() {
            images = null;
        }

        @Override
        public void onTouch(MotionEvent event) {
            autoPlay = false;
            // Jumps to full resolution so a touched image is sharp at once; a later CHANGE resets
            // it to 0.01.
            zoom = 1.0;
            // The detector is created asynchronously in start, so touches before then, or with no
            // render handler, only change autoPlay and zoom.
            if (gestureDetector == null) return;
            gestureDetector.onTouchEvent(event);
        }

        @Override
        public void update() {
            // Captured before the switch, so CHANGE loads the index that WAITING or onFling set on
            // an earlier frame.
            int index = currentIndex;
            NGLRenderView renderView = ((NGLRenderView) render);
            View view = renderView.view;
            switch (state) {
                case START:
                    // Scans for the first slot whose download has finished; until one has, update
                    // returns early each frame and nothing is drawn. With no entries the scan
                    // never succeeds.
                    for (index = 0; index < images.length && images[index] == null; index++);
                    if (index >= images.length) return;
                    currentIndex = index;
                    // Cropped to the view's size so the buffer keeps the aspect of the canvas it
                    // is stretched over.
                    currentImage = NGLImage.create(images[index], new NGLSize(view.getWidth(), view.getHeight()), NGLImage.Scale.Crop);
                    setPendingState(FADEIN);
                    break;
                case FADEIN:
                    if(autoPlay) {
                        setPendingState(CHANGE);
                    }
                    break;
                case CHANGE:
                    if (images[index] == null) {
                        // The image is not downloaded yet. In auto mode WAITING runs 61 frames and
                        // then moves to the next index, skipping this one. In manual mode the
                        // current image stays until the next fling.
                        setPendingState(autoPlay ? WAITING : FADEIN);
                        break;
                    }
                    currentImage = NGLImage.create(images[index], new NGLSize(view.getWidth(), view.getHeight()), NGLImage.Scale.Crop);
                    zoom = 0.01;
                    setPendingState(ZOOM);
                    break;
                case ZOOM:
                    // Grows by 10% per frame: from 0.01 it passes 1.0 after 49 frames (0.01 *
                    // 1.1^49 ≈ 1.07), about 0.8 s at 16 ms per frame.
                    zoom += zoom * 0.1;
                    if(zoom > 1.0) {
                        zoom = 1.0;
                        setPendingState(NORMAL);
                    }
                    break;
                case NORMAL:
                    if(autoPlay) {
                        setPendingState(WAITING);
                    }else {
                        setPendingState(FADEIN);
                    }
                    break;
                case WAITING:
                    frameCounter++;
                    // Holds each auto-played image for 61 frames, roughly one second, before
                    // moving on.
                    if(frameCounter > 60) {
                        frameCounter = 0;
                        // Wraps from the last entry back to the first.
                        currentIndex = (currentIndex + 1) % pageCount;
                        setPendingState(FADEIN);
                    }
                    break;
            }
            // A new buffer is allocated every frame, so the previous frame's buffer is released
            // before it is replaced.
            if(bufferImage != null) bufferImage.release();
            // scaled copy of the current image
            float scale = (float) zoom;
            Bitmap bitmap = currentImage.bitmap;
            // Sizes are truncated to int; for example, width 1080 at zoom 0.5 gives 540.
            NGLImage image = new NGLImage((int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), bitmap.getConfig());
            new NGLGraphics(image).drawImage(currentImage, 0, 0, scale);
            bufferImage = image;
        }

        @Override
        public void start() {
            // Sizes the slot array from the entry count; START polls these slots until one is
            // filled.
            pageCount = feed.entry.size();
            images = new NGLImage[pageCount];

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    gestureDetector = new GestureDetector(YLHomeMosaicFragment.this.getContext(), new GestureListener());
                }
            };
            // The GestureDetector is built by a runnable posted to the render handler, so it is
            // created on that handler's thread; if the handler is null, no detector is made and
            // gestures are ignored.
            Handler handler = NGLRender.handler;
            if (handler != null) handler.post(runnable);

            AsyncTask asyncTask = new AsyncTask() {
                @Override
                protected Object doInBackground(Object[] arg0) {
                    // Gives the worker thread a Looper if it has none before the image loads run.
                    if (Looper.myLooper() == null) Looper.prepare();
                    for (int i=0; i<pageCount; i++) {
                        try {
                            // Loads each entry's image synchronously in entry order; a failed load
                            // leaves its slot null and the loop goes on.
                            Bitmap bitmap = YLGlideSupport.Companion.with(YLHomeMosaicFragment.this.getActivity()).getBitmap(feed.entry.get(i).content._src);
                            images[i] = NGLImage.create(bitmap);
                        }catch (ExecutionException |InterruptedException e) {

                        }
                    }
                    return null;
                }
            };
            asyncTask.execute();
        }

        @Override
        public void onDraw() {
            NGLGraphics g = ((NGLRenderView) render).graphics;
            // Nothing is painted until START has picked an image.
            if(currentImage == null || currentImage.bitmap == null) return;
            Canvas canvas = g.canvas;
            // Stretches the downscaled buffer to the full canvas, which produces the blocky look
            // at low zoom.
            g.drawImage(bufferImage, new NGLRect(0, 0, canvas.getWidth(), canvas.getHeight()));
        }

        @Override
        public void release() {
            // Only downloaded slots are released; slots still null are skipped.
            for(NGLImage image : images) {
                if(image != null) image.release();
            }
        }

        public class GestureListener implements GestureDetector.OnGestureListener {
            @Override
            public boolean onDown(MotionEvent motionEvent) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent motionEvent) {
            }

            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                // Opens the entry at currentIndex, but only when its first link has a non-empty
                // href.
                if(feed.entry.isEmpty()) return false;
                YLCommonEntry entry = feed.entry.get(currentIndex);
                List<YLLink> linkList = entry.link;
                if(linkList == null || linkList.isEmpty()) return false;
                String href = linkList.get(0)._href;
                if(href == null || href.isEmpty()) return false;
                YLRouter.redirectToActivity(YLHomeMosaicFragment.this.getActivity(), YLHomeMosaicFragment.this.getRequestCacheObservable(), entry);
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {
            }

            @Override
            public boolean onFling(MotionEvent from, MotionEvent to, float velocityX, float velocityY) {
                // Flings act only in FADEIN, the resting state, so a fling during a zoom or a wait
                // is ignored.
                if(state != FADEIN) return false;
                if(velocityX > 0.0f) {
                    // A rightward fling goes back and wraps: with 5 entries, index 0 becomes (0 +
                    // 5 - 1) % 5 = 4. Any other fling goes forward.
                    currentIndex = (currentIndex + pageCount -1) % pageCount;
                }else {
                    currentIndex = (currentIndex + 1) % pageCount;
                }
                // CHANGE loads the new index and replays the zoom from 0.01.
                setPendingState(CHANGE);
                return false;
            }
        }
    }
}
