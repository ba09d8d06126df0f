/*
 * Helpers that act on view trees and image views: clearing images and releasing video players,
 * starting and pausing video playback, loading an image through Glide with a fade-in, and reading
 * an image size from an asset URL's filename. The tree walkers handle a view first and then
 * recurse into each child of any ViewGroup, so a call on a root view reaches every nested view.
 */
package li.yapp.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import li.yapp.sdk.support.YLGlideSupport;
import li.yapp.sdk.view.custom.YLBorderLayout;

import okhttp3.HttpUrl;

public class YLImageUtil {

    public static class Size {
        public int width = -1;
        public int height = -1;
        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }
        public int getHeight() {
            return this.height;
        }

        public int getWidth() {
            return this.width;
        }

        /**
         * A size is empty when either side is zero or negative, which includes the default of -1.
         */
        public boolean isEmpty() {
            return this.width <= 0 || this.height <= 0;
        }
    }
    /**
     * Clears the background of every view, plus the drawable of image views and the player of
     * video views; a player is released before it is detached from its view.
     */
    public static   void cleanupImage(View view) {

        view.setBackground(null);
        if( view instanceof ImageView ) {
            ((ImageView) view).setImageDrawable(null);
        } else if( view instanceof YLBorderLayout ) {
            ((YLBorderLayout) view).setBackground(null);
        } else if( view instanceof PlayerView ) { // video
            Player player = ((PlayerView)view).getPlayer();
            if( player != null ) {
                player.release();
            }
            ((PlayerView)view).setPlayer(null);
        }
        if( view instanceof  ViewGroup ){
            ViewGroup parent = (ViewGroup)view;
            int childCount = parent.getChildCount();
            for( int i = 0 ; i < childCount ; i++ ) {
                cleanupImage(parent.getChildAt(i));
            }
        }
    }

    public static   int getImageAlpha(ImageView imageView){
        return imageView.getImageAlpha();
    }

    /**
     * Only asset URLs whose last path segment splits on dots into exactly eight parts yield a
     * size; a null URL or any other URL gives null. Width is part 5, and height is part 4 times
     * width divided by part 3, using integer arithmetic: parts 100, 50 and 300 give width 300 and
     * height 50*300/100 = 150.
     */
    public static   Size parseImageUrlToSize(Context context, String url) {

        if( url != null ) {
            YLUri valvaniaUri =  new YLUri(context, url);
            if( valvaniaUri.isValvaniaAsset() ) { // アセット
                HttpUrl httpUrl = valvaniaUri.getHttpUrl();
                String filename = httpUrl.pathSegments().get(httpUrl.pathSegments().size() - 1);
                String[] parts = filename.split("\\.");
                if ( parts.length == 8 ) {
                    int version = Integer.parseInt(parts[3]);
                    int height = Integer.parseInt(parts[4]);
                    int width = Integer.parseInt(parts[5]);
                    height = height * width / version;
                    return new Size(width, height);
                }
            }
        }
        return null;
    }

    public static   void setImageAlpha(ImageView imageView, int alpha) {
        imageView.setImageAlpha(alpha);
    }

    public static   void setImageWithUri(Activity activity, ImageView imageView, String uri){
        if( uri == null || uri.equals("") ) {
            return;
        }

        // Clears the old picture first so it does not stay on screen while the new one loads.
        imageView.setImageDrawable(null);// flicker/previous image対応

        // The loaded resource is cast to Bitmap, shown at once, and faded from transparent to
        // opaque over 300 ms.
        YLGlideSupport.Companion.with(activity).load(uri, new SimpleTarget(){
            @Override
            public void onResourceReady(Object resource, Transition transition) {
                Bitmap loadedImage = (Bitmap) resource;
                imageView.setImageBitmap(loadedImage);
                AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
                animation.setDuration(300);
                imageView.startAnimation(animation);
            }
        });
    }

    /**
     * Sets play-when-ready on the player of each video view in the tree, so playback starts once
     * that player is ready; views without a player are skipped.
     */
    public static   void startVideo(View view){
        if( view instanceof PlayerView ) { // video
            Player player = ((PlayerView)view).getPlayer();
            if( player != null ) {
                player.setPlayWhenReady(true);
            }
        }
        if( view instanceof  ViewGroup ){
            ViewGroup parent = (ViewGroup)view;
            int childCount = parent.getChildCount();
            for( int i = 0 ; i < childCount ; i++ ) {
                startVideo(parent.getChildAt(i));
            }
        }
    }

    /**
     * Clears play-when-ready across the tree, which pauses playback but keeps the players, unlike
     * cleanupImage.
     */
    public static   void stopVideo(View view){
        if( view instanceof PlayerView ) { // video
            Player player = ((PlayerView)view).getPlayer();
            if( player != null ) {
                player.setPlayWhenReady(false);
            }
        }
        if( view instanceof  ViewGroup ){
            ViewGroup parent = (ViewGroup)view;
            int childCount = parent.getChildCount();
            for( int i = 0 ; i < childCount ; i++ ) {
                stopVideo(parent.getChildAt(i));
            }
        }
    }
}
