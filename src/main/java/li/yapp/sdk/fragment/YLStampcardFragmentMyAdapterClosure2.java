/*
 * Animation listener tied to one adapter and one image view. When the animation ends, it resets
 * that image through MyAdapter.accessResetStampImage and then sets the adapter's animationsDone to
 * true, in that order. The start and repeat callbacks do nothing, so a repeating animation changes
 * nothing until its final end.
 */
package li.yapp.sdk.fragment;

import android.view.animation.Animation;
import android.widget.ImageView;

public class YLStampcardFragmentMyAdapterClosure2 implements Animation.AnimationListener {
    public final ImageView imageView;
    public final YLStampcardFragment.MyAdapter adapter;
    
    public YLStampcardFragmentMyAdapterClosure2(YLStampcardFragment.MyAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }
    
    @Override
    public void onAnimationEnd(Animation animation) {
        YLStampcardFragment.MyAdapter.accessResetStampImage(this.adapter, this.imageView);
        this.adapter.animationsDone = true;
    }
    
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
    
    @Override
    public void onAnimationStart(Animation animation) {
    }
}
