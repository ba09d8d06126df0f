/* Stand-in for androidx.databinding's runtime (databinding-adapters, not served): only what the app's generated code calls. */
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

/** Conversions the generated bindings apply to expression values. */
public class Converters {

    /** A colour int bound to a Drawable attribute (e.g. {@code android:background}). */
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
