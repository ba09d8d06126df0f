/*
 * Declares what a fragment hosting child fragments exposes: touch-interception control, its front
 * and content-root fragments, refresh-on-front, and back-stack popping.
 */
package li.yapp.sdk.interfaces;

import androidx.fragment.app.Fragment;

public interface YLFragmentInFragment {
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept);

    public Fragment[] getFrontFragments();
    public Fragment getContentRootFragment();

    public void refreshOnViewInFront();

    public boolean popFirstBackStack();
}
