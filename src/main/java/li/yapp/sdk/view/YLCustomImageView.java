/*
 * Loads one image URL through the Glide helper and puts the same bitmap into both stacked
 * ImageViews. Unless the filter is NONE, each view is tinted with its own colour. The optional
 * callback runs once the attempt ends: when the URL is empty, when the image has loaded, or when
 * loading has failed. A caller waiting on it is released in each case.
 */
package li.yapp.sdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import li.yapp.sdk.model.gson.YLContent;
import li.yapp.sdk.support.YLGlideSupport;

/**
 * Icon with a normal (child 0) and a selected (child 1) image on top of each other; the two are
 * tinted with their own colours (unless the filter is NONE) and cross-faded by changing their alpha.
 */
public class YLCustomImageView extends FrameLayout {

    private final ImageView normalImage;

    private final ImageView selectedImage;

    public YLCustomImageView(Context context) {
        super(context);
        normalImage = new ImageView(context);
        normalImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(normalImage, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added second, so it is drawn above normalImage; both fill the frame.
        selectedImage = new ImageView(context);
        selectedImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(selectedImage, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void load(String url, final int color, final int selectedColor, final YLContent.Filter filter, final Runnable onLoaded) {
        if (url == null || url.isEmpty()) {
            // no image to wait for
            if (onLoaded != null) {
                onLoaded.run();
            }
            return;
        }
        YLGlideSupport.Companion.with(getContext()).fitCenter(url, new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // SRC_ATOP keeps the bitmap's alpha and paints the colour over its visible pixels,
                // so the icon's shape takes that colour.
                if (filter != YLContent.Filter.NONE) {
                    normalImage.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    selectedImage.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
                }
                normalImage.setImageBitmap(bitmap);
                selectedImage.setImageBitmap(bitmap);
                if (onLoaded != null) {
                    onLoaded.run();
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // A failed load leaves any earlier bitmap in place but still runs the callback.
                if (onLoaded != null) {
                    onLoaded.run();
                }
            }
        });
    }
}
