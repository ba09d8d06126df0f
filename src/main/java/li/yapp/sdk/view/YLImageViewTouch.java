/*
 * Adds a pinch-zoom image view that forwards each zoom change to an optional listener. When a zoom
 * animation ends below the minimum scale, it zooms back to that minimum over 50 ms before
 * reporting the end.
 */
package li.yapp.sdk.view;

import android.content.Context;
import android.util.AttributeSet;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class YLImageViewTouch extends ImageViewTouch {

	public OnZoomListener zoomListener;

	/**
	 * 拡大縮小時の変化を通知するリスナ
	 */
	public interface OnZoomListener {

	    /**
	     * ズームの進行度を通知する。
	     *
	     * @param ratio 1.0 = original size
	     */
	    void OnZoom(float ratio);

	    /**
	     * 拡大縮小アニメーションが終了したタイミングで呼び出される。
	     *
	     * @param ratio 1.0 = original size End animation ration
	     */
	    void OnZoomAnimationCompleted(float ratio);
	}

	public YLImageViewTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setZoomListener(OnZoomListener listener) {
		this.zoomListener = listener;
	}

	@Override
	public void onZoom(float scale) {
		if (zoomListener != null) {
			zoomListener.OnZoom(scale);
		}
	}

	@Override
    public void onZoomAnimationCompleted(float scale) {
		// The listener still receives the scale as it was before this correction, not the minimum.
		if (scale < getMinScale()) {
			zoomTo(getMinScale(), 50);
		}
		if (zoomListener != null) {
			zoomListener.OnZoomAnimationCompleted(scale);
		}
    }
}
