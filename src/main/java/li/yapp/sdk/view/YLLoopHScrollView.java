package li.yapp.sdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Horizontal strip whose single child may be wider than the view. It is moved with scrollTo(); the child is drawn
 * again after its end, so that scrolling past the end wraps around (the scroll menu centres the selected title this
 * way whether its titles are wider than the screen or not). What the child draws past its end (the scroll menu's
 * selection indicator, placed at the wrapped position) is not clipped.
 */
public class YLLoopHScrollView extends FrameLayout {

    private ViewGroup childViewGroup;

    public YLLoopHScrollView(Context context) {
        super(context);
    }

    public YLLoopHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YLLoopHScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** @param loop whether the titles are wider than the screen; the strip wraps around either way */
    public void setChildViewGroup(ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams, boolean loop) {
        removeAllViews();
        if (viewGroup.getParent() instanceof ViewGroup) {
            ((ViewGroup) viewGroup.getParent()).removeView(viewGroup);
        }
        this.childViewGroup = viewGroup;
        setClipChildren(false);
        addView(viewGroup, layoutParams);
        resizing();
    }

    /**
     * measures and lays the child out again (e.g. after its images were loaded)
     */
    public void resizing() {
        if (childViewGroup != null) {
            childViewGroup.requestLayout();
        }
        requestLayout();
        invalidate();
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        childViewGroup = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (childViewGroup == null) {
            return;
        }
        // the child keeps its own width: it is scrolled, not squeezed
        ViewGroup.LayoutParams lp = childViewGroup.getLayoutParams();
        int heightSpec = (lp != null && lp.height >= 0)
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST);
        childViewGroup.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (childViewGroup != null) {
            int childWidth = childViewGroup.getWidth();
            if (childWidth > 0 && getScrollX() + getWidth() > childWidth) {
                // the copy first: what the child draws past its end lies over it
                canvas.save();
                canvas.translate(childWidth, 0);
                drawChild(canvas, childViewGroup, getDrawingTime());
                canvas.restore();
            }
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (childViewGroup != null) {
            int childWidth = childViewGroup.getWidth();
            if (childWidth > 0 && ev.getX() + getScrollX() >= childWidth) {
                ev.offsetLocation(-childWidth, 0);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
