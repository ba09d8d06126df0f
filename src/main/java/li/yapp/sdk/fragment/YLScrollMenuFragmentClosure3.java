/*
 * When run, schedules a task 450 ms later on a new Handler; if the fragment is still added by
 * then, the task resizes its scroll view and places the page indicator on the pager's current item
 * with zero offset.
 */
package li.yapp.sdk.fragment;

import android.os.Handler;

public class YLScrollMenuFragmentClosure3 implements Runnable {
    public final YLScrollMenuFragment fragment;
    
    public YLScrollMenuFragmentClosure3(YLScrollMenuFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        // Handler() with no argument binds to the calling thread's Looper, so run must be called
        // on a thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!YLScrollMenuFragmentClosure3.this.fragment.isAdded()) {
                    return; // the menu was left meanwhile
                }
                YLScrollMenuFragmentClosure3.this.fragment.scrollView.resizing();
                YLScrollMenuFragmentClosure3.this.fragment.pageChangeListener.updateIndicatorPosition(YLScrollMenuFragmentClosure3.this.fragment.binding.pager.getCurrentItem(), 0.0F);
            }
        }, 450L);
    }
}
