/*
 * Makes a horizontal scroll view snap to fixed-width pages when a drag ends. A move event sets a
 * flag. On release, the scroll offset divided by the page width gives a fractional page, and
 * scrollToPage rounds it to a whole page, scrolls there, stores it and notifies the delegate.
 * enablePaging must set a nonzero width first, since that width is the divisor.
 */
package li.yapp.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import li.yapp.sdk.delegate.YLHorizontalScrollViewDelegate;

@Deprecated
public class YLHorizontalScrollView extends HorizontalScrollView {

	// YLHorizontalScrollViewDelegate Listener
	public YLHorizontalScrollViewDelegate delegate = null;

	// タッチ操作を検出するためのフラグ
	public Boolean moved = false;

	// 1ページの長さ
	public float pageWidth = 0f;

	// 現在のページ位置
	public float page ;



	public YLHorizontalScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void enablePaging(float width){
		pageWidth = width;
	}

	public int getCurrentPage(){
		return (int)page;
	}

	// 慣性スクロールを無効にする（ページ移動は scrollToPage で行う）
	@Override
	public void computeScroll() {
	}

	@Override
	public void onScrollChanged(int x, int y, int oldl, int oldt)
	{
		super.onScrollChanged(x, y, oldl, oldt);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event){
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                // Only a release that followed a move realigns the view, so a plain tap leaves the
                // position alone.
                if (moved) {
            	    // 現在のページを計算する
            	    page = getScrollX() / pageWidth;
                    scrollToPage(page);
                }
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                moved = true;
                break;
            default:
                break;
        }
        // The event still reaches the parent class, so normal finger-drag scrolling keeps working.
        return super.onTouchEvent(event);
	}

	public void scrollToPage(float page) {
		int value = (int)page;
	    float lp;
	    // どのぐらい指をスライドしたかを計算して、
	    // 次のページに遷移するかもとに戻すか決める
	    if (page - value > 0.5) {
	        lp = (int)(page + 1) * pageWidth;
	    } else {
	        lp = value * pageWidth;
	    }

            scrollTo((int)lp, 0);
            this.page = Math.round(lp / pageWidth);
            if (null != delegate) {
                delegate.onHorizontalScrollPageChanged((int)(lp / pageWidth));
            }
	}
}
