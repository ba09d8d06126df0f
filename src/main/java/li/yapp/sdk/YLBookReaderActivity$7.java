/*
 * Listener for the progress background's fade that sets the view GONE when the fade ends, because
 * an AlphaAnimation without fill-after restores the view's alpha once it finishes.
 */
package li.yapp.sdk;

import android.view.View;
import android.view.animation.Animation;

public class YLBookReaderActivity$7 implements Animation.AnimationListener {
    public final YLBookReaderActivity activity;

    @Override
    public void onAnimationStart(Animation animation) {}

    public YLBookReaderActivity$7(YLBookReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.progressBarBg.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
