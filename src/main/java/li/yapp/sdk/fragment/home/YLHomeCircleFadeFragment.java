/*
 * Plays a slideshow of the feed's entry images on a SurfaceView through the NGL renderer, redrawn
 * every 33 ms (about 30 frames per second). The inner Process loads every entry bitmap in start().
 * A state machine in update() then picks the next index, builds view-sized crops of the two
 * images, raises fadeProgress with a growing step, swaps the indices and waits before repeating.
 * onDraw() paints both images, passing one of them the center point and a size that scales with
 * fadeProgress. A touch stops auto-play, and GestureListener turns flings and taps into image
 * changes or link redirects.
 */
package li.yapp.sdk.fragment.home;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import jp.pellavo.render.NGLRender;
import jp.pellavo.render.NGLRenderProcess;
import jp.pellavo.render.NGLRenderSurfaceView;
import jp.pellavo.render.NGLRenderView;
import jp.pellavo.ui.NGLGraphics;
import jp.pellavo.ui.NGLImage;
import jp.pellavo.util.NGLSize;

import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.fragment.YLBaseFragment;
import li.yapp.sdk.model.gson.YLCommonEntry;
import li.yapp.sdk.model.gson.YLEntry;
import li.yapp.sdk.model.gson.YLLink;
import li.yapp.sdk.model.gson.fragmented.YLHomeJSON;
import li.yapp.sdk.support.YLGlideSupport;
import li.yapp.sdk.util.YLGsonUtil;

public class YLHomeCircleFadeFragment extends YLBaseFragment
{
    public YLHomeJSON.Feed feed;
    public boolean fadeIn = false;

    /**
     * Only fadeIn goes into the arguments. onCreateView also parses a JSON "feed" string from the
     * same Bundle, and start() dereferences feed.entry, so that key has to be present before the
     * view is created.
     */
    public static YLHomeCircleFadeFragment newInstance(final boolean fadeIn)
    {
        YLHomeCircleFadeFragment homeCircleFadeFragment = new YLHomeCircleFadeFragment();

        Bundle args = new Bundle();
        args.putBoolean("fadeIn", fadeIn);

        homeCircleFadeFragment.setArguments(args);
        return homeCircleFadeFragment;
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        // Append fragment arguments to member fields
        Bundle args = getArguments();

        if (args != null) {
            feed = YLGsonUtil.gson().fromJson(args.getString("feed"), li.yapp.sdk.model.gson.fragmented.YLHomeJSON.Feed.class);
        }

        fadeIn = args.getBoolean("fadeIn");

        // create View for Surface
        SurfaceView surfaceView = new SurfaceView( getContext() );

        NGLRenderSurfaceView rv = new NGLRenderSurfaceView( "1", surfaceView );
        rv.resolution = NGLRenderSurfaceView.Resolution.NONE;
        rv.scaleMode = NGLRenderSurfaceView.Scale.NONE;
        rv.frameIntervalMillis = 33;
        // Process is a non-static inner class, so it reads this fragment's feed and fadeIn fields
        // directly while it runs.
        rv.pendingProcess = new Process();

        rv.resume();

        return surfaceView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        NGLRender.destroyAll();
    }

    /**
     * onDraw reads fadeIn on every frame, so this takes effect from the next frame, even in the
     * middle of a fade.
     */
    public void setFadeIn(){
        fadeIn = true;
    }

    /**
     * The images array holds full bitmaps indexed like feed.entry. currentImage and nextImage are
     * view-sized crops rebuilt by loadImages(). The state moves through 0 to 5 only via
     * setPendingState.
     */
    public class Process extends jp.pellavo.render.NGLRenderProcess {

        public boolean autoPlay = true;

        public NGLImage currentImage;
        public NGLImage nextImage;
        /**
         * Starts null, is set to the view centre on the first frame, and is replaced by the finger
         * position on a fling, which it keeps from then on.
         */
        public Point center;
        public int currentIndex = 0;
        public int nextIndex = 0;

        public int frameCount = 0;
        public NGLImage[] images = null;
        public GestureDetector gestureDetector;

        public Process() {}

        /**
         * Sets up the gesture detector and loads the images of all entries.
         */
        @Override
        public void start()
        {
            entryCount = feed.entry.size();
            images = new NGLImage[entryCount];

            // The detector is built inside a Runnable posted to NGLRender.handler, so it is
            // created on that handler's thread. If the handler is null it is never created, and
            // onTouch() skips gesture handling.
            Runnable task = new Runnable( ) {
                @Override
                public void run() {
                    gestureDetector = new GestureDetector( YLHomeCircleFadeFragment.this.getContext(), new GestureListener() );
                }
            };

            Handler handler = NGLRender.handler;
            if( handler != null ) handler.post( task );

            // blockingGet() holds start() until every bitmap is fetched and wrapped. toList()
            // keeps feed order, so images[i] belongs to feed.entry.get(i). An exception thrown in
            // either map step is rethrown from here.
            images = (NGLImage[]) ((List) Observable.fromIterable( feed.entry)
                    .subscribeOn( Schedulers.io())
                    .map(new Function() {
                        @Override
                        public Object apply(Object o) throws Exception {
                            YLEntry entry = (YLHomeJSON.Entry) o;
                            return YLGlideSupport.Companion.with(YLHomeCircleFadeFragment.this.getActivity()).getBitmap(entry.content._src);
                        }
                    })
                    .map(new Function() {
                        @Override
                        public Object apply(Object o) throws Exception {
                            return NGLImage.create((Bitmap) o);
                        }
                    })
                    .toList()
                    .blockingGet())
                    .toArray(new NGLImage[entryCount]);
        }

        @Override
        public void onDraw()
        {
            if( currentImage == null || nextImage == null ) return; // have not load image yet

            if( currentImage.bitmap == null || nextImage.bitmap == null ) return;

            if( center == null  )
            {
                View view = ((NGLRenderView)render).view;
                center = new Point();
                // Shifting right by one halves the size: a 1080 × 1920 view gives a centre of
                // (540, 960).
                center.set( view.getWidth() >> 1, view.getHeight() >> 1 );
            }

            NGLGraphics g = ((NGLRenderView)render).graphics;
            Canvas canvas = g.canvas;

            // On a 1080-wide canvas the size passed here is 2160 × fadeProgress: about 21 at 0.01
            // and 2160 at 1.0. The else branch instead draws the current image on top with the
            // complementary size, shrinking from 2160 toward 0.
            if( fadeIn ){
                g.drawImage(currentImage, 0, 0 );
                g.drawImage(nextImage, 0, 0, center.x, center.y, (int)( ( canvas.getWidth() << 1 ) * fadeProgress ) );
            }
            else {
                g.drawImage(nextImage, 0, 0);
                g.drawImage(currentImage, 0, 0, center.x, center.y, (int) ((canvas.getWidth() << 1) * (1.0 - fadeProgress)));
            }
        }

        @Override
        public void update() {
            switch (state) {
                // The state advances even if the images are not ready. At this point nextIndex is
                // still 0, so both first crops come from entry 0.
                case 0: // initial
                    setPendingState(1);

                    if( images[currentIndex] == null || images[nextIndex] == null ) {
                        break; // have not load yet
                    }

                    loadImages(); // first time, load current and next image both

                    break;

                case 1: // prepareImage
                    if( autoPlay ) {
                        // Wraps after the last entry: with 5 entries, index 4 goes to 0. With
                        // autoPlay off, state 1 idles until onFling() sets nextIndex and requests
                        // state 2.
                        nextIndex = ( currentIndex + 1 ) % entryCount;
                        setPendingState(2);
                    }
                    break;

                case 2: // decode Image
                    if( images[currentIndex] == null || images[nextIndex] == null ) break; // have not load yet

                    loadImages();

                    // Restarting at 0.01 discards the 1.0 that onTouch() may have set.
                    fadeProgress = 0.01;
                    setPendingState(3);
                    break;

                case 3: // fadeProgress
                {
                    // Progress runs 0.01, 0.02, 0.04, 0.07, 0.11 … 0.92, 1.06. It passes 1.0 on
                    // the 14th update, is clamped, and the step resets. A touch that sets
                    // fadeProgress to 1.0 makes the next update end the fade.
                    fadeProgress += fadeStep;
                    fadeStep += 0.010;
                    if( fadeProgress > 1.0 ) {
                        fadeProgress = 1.0;
                        fadeStep = 0.01;
                        setPendingState(4);
                    }
                }
                break;

                case 4: // exchange image
                    // The working crops are not rebuilt here; that waits for the next pass through
                    // state 2.
                    currentIndex = nextIndex;
                    if( autoPlay ) setPendingState(5);
                    else setPendingState(1);
                    break;

                case 5: // wait next update
                    frameCount++;
                    if( frameCount > 60 ) // 60frame is duration before auto play
                    {
                        frameCount = 0;
                        setPendingState(1);
                    }
                    break;
            }
        }

        /**
         * Releases the old pair of crops before creating view-sized crop copies. It needs the view
         * laid out and images filled in.
         */
        public final void loadImages()
        {
            View view = ((NGLRenderView)render).view;

            if( currentImage != null ) currentImage.release();
            if( nextImage != null ) nextImage.release();

            currentImage = NGLImage.create(images[currentIndex], new NGLSize(view.getWidth(), view.getHeight()), NGLImage.Scale.Crop);
            nextImage = NGLImage.create(images[nextIndex], new NGLSize(view.getWidth(), view.getHeight()), NGLImage.Scale.Crop );
        }

        public int entryCount;

        public double fadeProgress = 0.01;
        public double fadeStep = 0.01;

        @Override
        public void onTouch(MotionEvent event)
        {
            // Auto-play is never switched back on anywhere here.
            fadeProgress = 1.0;
            autoPlay = false;

            // handling gesture
            if( gestureDetector == null ) return;
            gestureDetector.onTouchEvent( event );
        }

        @Override
        public void release()
        {
            for( NGLImage img : images ) {
                if( img != null ) img.release();
            }
        }

        public class GestureListener implements GestureDetector.OnGestureListener
        {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) { }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // During a fade currentIndex still names the outgoing entry until state 4. The
                // redirect happens only when the first link has a non-empty href.
                YLCommonEntry entry = feed.entry.get(currentIndex);
                List<YLLink> links = entry.link;
                if (links != null && !links.isEmpty()) {
                    String href = links.get(0)._href;
                    if (href != null && !href.isEmpty())
                        YLRouter.redirectToActivity(YLHomeCircleFadeFragment.this.getActivity(), YLHomeCircleFadeFragment.this.getRequestCacheObservable(), entry);
                }
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {    }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Flings count only while idle in state 1, so they cannot interrupt a fade or the
                // wait.
                if( Process.this.state != 1 ) return false;

                // Adding entryCount keeps the value non-negative: with 5 entries, a rightward
                // fling from 0 gives 4.
                if( velocityX > 0 ) nextIndex = ( currentIndex + entryCount - 1 ) % entryCount;
                else nextIndex = ( currentIndex + 1 ) % entryCount;

                NGLRenderView renderView = (NGLRenderView)Process.this.render;
                center = renderView.touch.fingers[0].position;

                Process.this.setPendingState(2);

                return false;
            }
        }
    }
}
