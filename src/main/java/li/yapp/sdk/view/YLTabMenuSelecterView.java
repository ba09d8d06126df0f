package li.yapp.sdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Indicator of the selected tab of the scroll menu: a rounded rectangle of the highlight colour,
 * inset by a margin {left, top, right, bottom}, as wide as the selected tab and moved with setX().
 */
public class YLTabMenuSelecterView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF rect = new RectF();

    private int[] margin = new int[]{0, 0, 0, 0};

    private int radius = 0;

    public YLTabMenuSelecterView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        setLayoutParams(new FrameLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setMargin(int[] margin) {
        this.margin = margin;
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (params.width != width) {
            params.width = width;
            setLayoutParams(params);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rect.set(margin[0], margin[1], getWidth() - margin[2], getHeight() - margin[3]);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
