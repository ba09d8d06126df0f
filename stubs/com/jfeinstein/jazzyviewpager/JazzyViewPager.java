/* Stand-in for JazzyViewPager (com.jfeinstein.jazzyviewpager, no artifact published): only what the app calls. */
package com.jfeinstein.jazzyviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager that animates its pages with a transition effect while they scroll, optionally fading them. */
public class JazzyViewPager extends ViewPager {

    /** The page transition effects. */
    public enum TransitionEffect {
        Standard, Tablet, FlipVertical
    }

    private TransitionEffect effect = TransitionEffect.Standard;
    private boolean fadeEnabled;
    private boolean pagingEnabled = true;

    public JazzyViewPager(Context context) {
        this(context, null);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                animatePage(page, Math.max(-1f, Math.min(1f, position)));
            }
        });
    }

    public void setTransitionEffect(TransitionEffect effect) {
        this.effect = effect;
        requestLayout();
    }

    public void setFadeEnabled(boolean enabled) {
        fadeEnabled = enabled;
    }

    private final java.util.Map<Integer, Object> objects = new java.util.HashMap<>();

    /** The page object shown at a position (the adapter's instantiateItem result), for the page transitions. */
    public void setObjectForPosition(Object object, int position) {
        objects.put(position, object);
    }

    /** false: swipes do not turn the pages (setCurrentItem still does). */
    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    /** position: -1 = one page to the left, 0 = shown, 1 = one page to the right. */
    private void animatePage(View page, float position) {
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        switch (effect) {
            case Tablet:
                // Pages turn around their vertical axis like a tablet held sideways.
                page.setRotationY(-30f * position);
                break;
            case FlipVertical:
                // Pages flip around their horizontal axis; the back half of the flip is hidden.
                page.setTranslationX(-position * page.getWidth());
                page.setRotationX(180f * position);
                page.setVisibility(Math.abs(position) < 0.5f ? VISIBLE : INVISIBLE);
                break;
            default:
                page.setRotationX(0f);
                page.setRotationY(0f);
                break;
        }
        page.setAlpha(fadeEnabled ? 1f - Math.abs(position) : 1f);
    }
}
