/* Stand-in for androidx.databinding's runtime (databinding-adapters, not served): only what the app's generated code calls. */
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/** {@code android:background} and {@code android:paddingLeft/Top/Right/Bottom} given in pixels. */
public class ViewBindingAdapter {

    public static void setBackground(View view, Drawable drawable) {
        // This stub calls setBackground on every API level, unlike the library, which uses
        // setBackgroundDrawable below API 16.
        view.setBackground(drawable);
    }

    public static void setPaddingLeft(View view, float paddingLeft) {
        view.setPadding(pixelsToDimensionPixelSize(paddingLeft), view.getPaddingTop(), view.getPaddingRight(),
                view.getPaddingBottom());
    }

    public static void setPaddingTop(View view, float paddingTop) {
        view.setPadding(view.getPaddingLeft(), pixelsToDimensionPixelSize(paddingTop), view.getPaddingRight(),
                view.getPaddingBottom());
    }

    public static void setPaddingRight(View view, float paddingRight) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), pixelsToDimensionPixelSize(paddingRight),
                view.getPaddingBottom());
    }

    public static void setPaddingBottom(View view, float paddingBottom) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                pixelsToDimensionPixelSize(paddingBottom));
    }

    /** Rounds like a dimension pixel size: a non-zero value never becomes 0. */
    private static int pixelsToDimensionPixelSize(float pixels) {
        final int result = (int) (pixels + 0.5f);
        if (result != 0) {
            return result;
        } else if (pixels == 0) {
            return 0;
        } else if (pixels > 0) {
            return 1;
        } else {
            return -1;
        }
    }
}
