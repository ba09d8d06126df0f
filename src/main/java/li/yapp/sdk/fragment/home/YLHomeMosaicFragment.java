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
    public YLHomeJSON.Feed feed;

    public YLHomeMosaicFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();

        if(bundle != null) {
            feed = YLGsonUtil.gson().a(bundle.getString("feed"), YLHomeJSON.Feed.class);
        }

        SurfaceView surfaceView = new SurfaceView(getContext());
        NGLRenderSurfaceView nglRenderSurfaceView = new NGLRenderSurfaceView("1", surfaceView);
        nglRenderSurfaceView.v = NGLRenderSurfaceView.Resolution.NONE;
        nglRenderSurfaceView.u = NGLRenderSurfaceView.Scale.NONE;
        nglRenderSurfaceView.h = 16;
        nglRenderSurfaceView.n = new Process();
        nglRenderSurfaceView.c();

        return surfaceView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NGLRender.d();
    }

    public class Process extends NGLRenderProcess {
        private static final int START = 0;
        private static final int FADEIN = 1;
        private static final int CHANGE = 2;
        private static final int ZOOM = 3;
        private static final int NORMAL = 4;
        private static final int WAITING = 5;

        public NGLImage[] images;
        public NGLImage currentImage;
        public NGLImage bufferImage;
        public int currentIndex = 0;
        public int frameCounter = 0;
        public int pageCount;
        public GestureDetector gestureDetector;
        public double zoom = 0.01;
        public boolean autoPlay = true;

        private Process() {
            images = null;
        }

        @Override
        public void a(MotionEvent event) {
            autoPlay = false;
            zoom = 1.0;
            if (gestureDetector == null) return;
            gestureDetector.onTouchEvent(event);
        }

        @Override
        public void b() {
            int index = currentIndex;
            NGLRenderView renderView = ((NGLRenderView) c);
            View view = renderView.s;
            switch (a) {
                case START:
                    if (images[index] == null) return;
                    currentImage = NGLImage.a(images[index], new NGLSize(view.getWidth(), view.getHeight()), NGLImage.Scale.Crop);
                    a(FADEIN);
                    break;
                case FADEIN:
                    if(autoPlay) {
                        a(CHANGE);
                    }
                    break;
                case CHANGE:
                    currentImage = NGLImage.a(images[index], new NGLSize(view.getWidth(), view.getHeight()), NGLImage.Scale.Crop);
                    zoom = 0.01;
                    a(ZOOM);
                    break;
                case ZOOM:
                    zoom += zoom * 0.1;
                    if(zoom > 1.0) {
                        zoom = 1.0;
                        a(NORMAL);
                    }
                    break;
                case NORMAL:
                    if(autoPlay) {
                        a(WAITING);
                    }else {
                        a(FADEIN);
                    }
                    break;
                case WAITING:
                    frameCounter++;
                    if(frameCounter > 60) {
                        frameCounter = 0;
                        currentIndex = (currentIndex + 1) % pageCount;
                        a(FADEIN);
                    }
                    break;
            }
            if(bufferImage != null) bufferImage.a();
            // scaled copy of the current image
            float scale = (float) zoom;
            Bitmap bitmap = currentImage.b;
            NGLImage image = new NGLImage((int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), bitmap.getConfig());
            new NGLGraphics(image).a(currentImage, 0, 0, scale);
            bufferImage = image;
        }

        @Override
        public void c() {
            pageCount = feed.entry.size();
            images = new NGLImage[pageCount];

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    gestureDetector = new GestureDetector(YLHomeMosaicFragment.this.getContext(), new GestureListener());
                }
            };
            Handler handler = NGLRender.q;
            if (handler != null) handler.post(runnable);

            AsyncTask asyncTask = new AsyncTask() {
                @Override
                protected Object doInBackground(Object[] arg0) {
                    Looper.prepare();
                    try {
                        for (int i=0; i<pageCount; i++) {
                            Bitmap bitmap = YLGlideSupport.Companion.with(YLHomeMosaicFragment.this.getActivity()).getBitmap(feed.entry.get(i).content._src);
                            images[i] = NGLImage.a(bitmap);
                        }
                    }catch (ExecutionException |InterruptedException e) {

                    }
                    return null;
                }
            };
            asyncTask.execute();
        }

        @Override
        public void e() {
            NGLGraphics g = ((NGLRenderView) c).o;
            if(currentImage == null || currentImage.b == null) return;
            Canvas canvas = g.b;
            g.a(bufferImage, new NGLRect(0, 0, canvas.getWidth(), canvas.getHeight()));
        }

        @Override
        public void a() {
            for(NGLImage image : images) {
                if(image != null) image.a();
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
                YLCommonEntry entry = feed.entry.get(currentIndex);
                List<YLLink> linkList = entry.link;
                if(linkList == null) return false;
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
                if(a != FADEIN) return false;
                if(velocityX > 0.0f) {
                    currentIndex = (currentIndex + pageCount -1) % pageCount;
                }else {
                    currentIndex = (currentIndex + 1) % pageCount;
                }
                a(CHANGE);
                return false;
            }
        }
    }
}
