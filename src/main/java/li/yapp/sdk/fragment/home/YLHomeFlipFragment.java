/*
 * Switches a child container between an animated view of the feed entries and a thumbnail grid.
 * onCreateView reads the "feed" argument JSON, keeps its entries and takes an integer style from a
 * category whose scheme ends in "home?style"; an odd style starts on thumbnails and any other
 * value starts on the animation. onPinchIn and the pinch-out listener on the gesture-detecting
 * parent view built by getParentView move between the two children, and a thumbnail click sets the
 * item index on the animation before switching to it. setFragment is the single switch point, so
 * currentFragment always names the child last committed.
 */
package li.yapp.sdk.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import li.yapp.sdk.R;
import li.yapp.sdk.fragment.YLBaseFragment;
import li.yapp.sdk.model.gson.YLCategory;
import li.yapp.sdk.model.gson.YLCommonFeed;
import li.yapp.sdk.model.gson.fragmented.YLHomeJSON;
import li.yapp.sdk.util.YLGsonUtil;

public class YLHomeFlipFragment extends YLBaseFragment implements YLHomeThumbnailFragment.OnThumbnailButtonClickListener, YLHomeThumbnailFragment.ParentViewGetter, OnScaleGestureListener.OnPinchInListener {

    public List<YLHomeJSON.Entry> entries;

    public Fragment currentFragment;
    public YLHomeFlipAnimationFragment animationFragment;
    public YLHomeThumbnailFragment thumbnailFragment;

    public int style;

    /**
     * Builds a new full-size gesture-detecting layout on every call, and its pinch-out hook
     * returns the host to the animation child.
     */
    @Override
    public ViewGroup getParentView() {
        MyGestureDetectView parent = new MyGestureDetectView(getActivity());
        parent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.getGestureListener().setOnPinchOutListener(new OnScaleGestureListener.OnPinchOutListener() {
            @Override
            public void onPinchOut() {
                setFragment(animationFragment);
            }
        });
        return parent;
    }

    /**
     * Feeds each touch that passes through interception to a scale detector, so pinches are seen
     * even when a child view consumes the touches.
     */
    public static class MyGestureDetectView extends RelativeLayout {

        /**
         * Set at field initialisation, which runs before the constructor body, so the detector
         * created there gets a non-null listener.
         */
        public OnScaleGestureListener gestureListener = new OnScaleGestureListener();
        public ScaleGestureDetector detector;

        public MyGestureDetectView(Context context) {
            super(context);
            detector = new ScaleGestureDetector(context, gestureListener);
        }

        public OnScaleGestureListener getGestureListener() {
            return gestureListener;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            // The detector only observes the event; interception is still decided by the default
            // RelativeLayout behaviour, so children keep their touches.
            detector.onTouchEvent(event);
            return super.onInterceptTouchEvent(event);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // With no arguments, entries stays null and style stays 0, which selects the animation
        // child.
        if (args != null) {
            String json = args.getString("feed");
            Gson gson = YLGsonUtil.gson();
            YLHomeJSON.Feed feed = gson.fromJson(json, YLHomeJSON.Feed.class);
            // Entry
            List<YLHomeJSON.Entry> entries = feed.entry;
            if (entries != null) {
                this.entries = entries;
            }
            // Category
            ArrayList<YLCategory> categorys = feed.category;
            if (categorys != null) {
                for (YLCategory category : categorys) {
                    String term = category._term;
                    String scheme = category._scheme;
                    if (scheme == null) continue;
                    // Each matching category overwrites style, so the last one wins; a term that
                    // is not a decimal integer makes parseInt throw NumberFormatException out of
                    // onCreateView.
                    if (scheme.endsWith("home?style")) {
                        style = Integer.parseInt(term);
                    }
                }
            }
        }

        View parent = inflater.inflate(R.layout.fragment_home_flip, container, false);

        // Both children get the same arguments, so each parses the same feed JSON itself.
        animationFragment = new YLHomeFlipAnimationFragment();
        animationFragment.setArguments(args);
        thumbnailFragment = new YLHomeThumbnailFragment();
        thumbnailFragment.setArguments(args);

        // Only bit 0 of style is tested: style 3 gives 3 & 1 = 1 and shows thumbnails, while style
        // 2 gives 0 and shows the animation.
        if ((style & 1) > 0) {
            setFragment(thumbnailFragment);
        } else {
            setFragment(animationFragment);
        }

        return parent;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onPinchIn() {
        setFragment(thumbnailFragment);
    }

    @Override
    public void onThumbnailButtonClick(View v, int position) {
        // The thumbnail position is offset by the entry count before it reaches the animation:
        // with 5 entries, position 2 becomes index 7.
        int index = entries.size() + position;
        animationFragment.setItemIndexOnResume(index);
        setFragment(animationFragment);
    }

    public void setFragment(Fragment fragment) {
        // Comparing by identity makes repeated requests for the child already shown, such as a
        // second pinch-in, do nothing.
        if (currentFragment != fragment) {
            currentFragment = fragment;
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.base, currentFragment);
            transaction.commit();
        }
    }
}
