/*
 * Shows the feed entries in a looping JazzyViewPager with a vertical flip transition.
 * TouchEventChanger wraps the inflated layout and swaps each touch's axes, scaled by the aspect
 * ratio, before its gesture-detecting base class sees it. That base class also gets the parent
 * fragment's pinch-in listener when the parent implements one. AnimationAdapter holds three copies
 * of the entries, and the page-change listener snaps back into the middle copy whenever scrolling
 * stops. On the first resume a synthetic drag is played through the same touch path, then a hint
 * image found among the feed categories fades in and out.
 */
package li.yapp.sdk.fragment.home;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jfeinstein.jazzyviewpager.JazzyViewPager;

import java.util.ArrayList;
import java.util.List;

import li.yapp.sdk.R;
import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.fragment.YLBaseFragment;
import li.yapp.sdk.model.gson.YLCategory;
import li.yapp.sdk.model.gson.YLLink;
import li.yapp.sdk.model.gson.fragmented.YLHomeJSON;
import li.yapp.sdk.support.YLGlideSupport;
import li.yapp.sdk.util.YLGsonUtil;
import li.yapp.sdk.util.YLImageUtil;

public class YLHomeFlipAnimationFragment extends YLBaseFragment
{
    public JazzyViewPager viewPager;
    public AnimationAdapter adapter;
    public TouchEventChanger touchEventChanger;

    public ImageView hintImageView;
    public String instructionUrl;

    public YLHomeJSON.Feed feed;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        // The layout is returned inside touchEventChanger (added at the end), so every touch
        // passes through the axis swap first.
        View v = inflater.inflate(R.layout.fragment_home_flip_animation, container, false);

        touchEventChanger = new TouchEventChanger(getActivity());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        touchEventChanger.setLayoutParams(layoutParams);

        hintImageView = (ImageView) v.findViewById(R.id.infoImageView);
        hintImageView.setVisibility(View.GONE);

        adapter = new AnimationAdapter(getActivity());
        viewPager = (JazzyViewPager) v.findViewById(R.id.view_pager);
        viewPager.setFadeEnabled(true);
        viewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.FlipVertical);
        viewPager.setAdapter(adapter);

        final JazzyViewPager.OnPageChangeListener onPageChangeListener = new JazzyViewPager.OnPageChangeListener()
        {
            Handler handler = new Handler();
            Runnable pendingScroll;

            @Override
            public void onPageSelected( int position ) { }

            @Override
            public void onPageScrolled( int position, float positionOffset, int positionOffsetPixels ) { }

            @Override
            public void onPageScrollStateChanged( int state )
            {
                int index = viewPager.getCurrentItem();

                if (state == ViewPager.SCROLL_STATE_IDLE)
                {
                    // keep the current page inside the middle copy of the entries
                    int target = adapter.getCount() / 3;
                    // With n entries the count is 3n and target starts at n. Any page in the first
                    // copy jumps to 2n-1, pages in the middle copy stay put, and pages in the
                    // third copy jump to n. With 4 entries, index 3 becomes 7, index 8 becomes 4
                    // and index 5 stays.
                    if( index < target ) target = target * 2 - 1;
                    else if( index < target * 2 ) target = index;

                    final int targetIndex = target;

                    if (index != targetIndex) {
                        // Only the latest snap survives. The jump is posted rather than run inside
                        // this callback, and false skips the animation.
                        if (pendingScroll != null) {
                            handler.removeCallbacks(pendingScroll);
                            pendingScroll = null;
                        }

                        pendingScroll = new Runnable() {
                            final int page = targetIndex;
                            @Override
                            public void run() {
                                viewPager.setCurrentItem(page, false);
                            }
                        };
                        handler.post(pendingScroll);
                    }
                }
            }
        };

        viewPager.setOnPageChangeListener(onPageChangeListener);

        // Append fragment arguments to member fields
        Bundle args = getArguments();
        if (args != null) {
            feed = YLGsonUtil.gson().fromJson(args.getString("feed"), li.yapp.sdk.model.gson.fragmented.YLHomeJSON.Feed.class);

            // If several categories carry the pinch-close instruction fragment, the last one's
            // term becomes the hint URL.
            if(feed.category != null) {
                for(YLCategory category : feed.category) {
                    String value = category._term;

                    String scheme = category._scheme;
                    if (scheme == null) continue;
                    Uri uri = Uri.parse(scheme);

                    // the category whose scheme fragment is the pinch-close instruction gives the hint image
                    String fragment = uri.getFragment();
                    if("!/instruction?pinch-close".equals(fragment)) {
                        instructionUrl = value;
                    }
                }
            }
        }

        if(instructionUrl != null) {
            YLImageUtil.setImageWithUri(getActivity(), hintImageView, instructionUrl);
        }

        // Pinch-in is wired only when the parent fragment implements the listener.
        if (getParentFragment() instanceof OnScaleGestureListener.OnPinchInListener) {
            OnScaleGestureListener.OnPinchInListener onPinchInListener = (OnScaleGestureListener.OnPinchInListener) getParentFragment();
            touchEventChanger.getGestureListener().setOnPinchInListener(onPinchInListener);
        }

        touchEventChanger.addView(v);

        return touchEventChanger;
    }

    public final void fadeIn(final View view){
        view.setVisibility(View.VISIBLE);
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f , 1.0f );
        fadeIn.setDuration(300);
        view.startAnimation(fadeIn);
    }

    public final void fadeOut(final View view){
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f , 0.0f );
        fadeOut.setDuration(300);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // An AlphaAnimation does not keep its end alpha, so the view is set to GONE to
                // stay hidden.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(fadeOut);
    }

    /**
     * started marks that first-resume positioning and the demo drag have run. pendingItemIndex
     * holds a requested page, with -1 meaning none.
     */
    public boolean started = false;
    public int pendingItemIndex = -1;

    public void setItemIndexOnResume(int index) {
        pendingItemIndex = index;
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState )
    {
        super.onActivityCreated( savedInstanceState );

        // Relies on feed having been parsed in onCreateView, which runs before this.
        adapter.setListItems(feed.entry);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();

        hintImageView.setVisibility(View.GONE);

        // Later resumes only apply a pending page and skip the demo.
        if( started ) {
            if(pendingItemIndex >= 0) {
                viewPager.setCurrentItem(pendingItemIndex, false);
                pendingItemIndex = -1;
            }
            return;
        }

        int item = adapter.getCount() / 3;
        if(pendingItemIndex >= 0) {
            item = pendingItemIndex;
            pendingItemIndex = -1;
        }

        // With 4 entries this opens page 5, the second page of the middle copy, or the pending
        // page plus one.
        viewPager.setCurrentItem( item + 1, false );
        started = true;

        // in case of first launch, performing scrolling animation automatically
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                final long now = SystemClock.uptimeMillis();
                final int distance = ( viewPager.getMeasuredWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight() ) * 3;

                // Synthetic events go through touchEventChanger, so they are swapped like real
                // touches. IllegalArgumentException is ignored so the demo carries on.
                MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0 );

                try {
                    touchEventChanger.dispatchTouchEvent( event );
                }
                catch( IllegalArgumentException e ){ }

                final Handler handler = new Handler();

                handler.postDelayed(new Runnable() {
                    int step = 1;

                    @Override
                    public void run() {
                        // Each MOVE lands at raw y = step² (1, 4, 9 …), which becomes x after the
                        // swap, so the drag speeds up horizontally. distance is three content
                        // widths: 3240 for 1080 px with no padding. MOVEs are sent every 10 ms for
                        // steps 1 to 56, and step 57 gives 3240 − 3249 ≤ 10, which sends UP.
                        float progress = distance - (float)Math.pow( step, 2);
                        step++;

                        if (progress > 10) {
                            long eventTime = SystemClock.uptimeMillis();
                            MotionEvent event = MotionEvent.obtain(now, eventTime, MotionEvent.ACTION_MOVE, 10, distance - progress, 0);

                            try {
                                touchEventChanger.dispatchTouchEvent( event );
                            } catch (IllegalArgumentException e) {
                            }

                            handler.postDelayed( this, 10 );
                        }
                        else {
                            long eventTime = SystemClock.uptimeMillis();
                            MotionEvent event = MotionEvent.obtain(now, eventTime, MotionEvent.ACTION_UP, 10, 10, 0);

                            try {
                                touchEventChanger.dispatchTouchEvent(event);
                            } catch (IllegalArgumentException e) {
                            }

                            // The hint fades in over 300 ms and begins fading out 1500 ms later.
                            fadeIn(hintImageView);

                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    fadeOut(hintImageView);
                                }
                            }, 1500);
                        }
                    }
                }, 10);
            }
        }, 1000);
    }

    /**
     * aspectRatio is height / width. It is taken from the first dispatched event and kept
     * afterwards, so it assumes a measured size that does not change.
     */
    public class TouchEventChanger extends YLHomeFlipFragment.MyGestureDetectView
    {
        public float aspectRatio = 0.0f;

        public TouchEventChanger(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {

            if( aspectRatio == 0 )
            {
                aspectRatio = (float)getHeight() / getWidth();

            }

            int action = event.getAction() & MotionEvent.ACTION_MASK;

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_MOVE: {
                    // The full height maps onto the full width. On a 1080 × 1920 view (ratio ≈
                    // 1.78) a touch at (200, 1600) becomes (900, ≈355). Other actions, such as
                    // pointer and cancel events, pass through unchanged.
                    final float x = event.getY() / aspectRatio;
                    final float y = event.getX() * aspectRatio;
                    event.setLocation(x, y);
                    break;
                }
            }

            return super.dispatchTouchEvent(event);
        }
    }

    /**
     * Three back-to-back copies of the entries let the page listener wrap around by jumping
     * between copies.
     */
    public class AnimationAdapter extends PagerAdapter
    {
        public Context context;
        public LayoutInflater inflater;
        public List<YLHomeJSON.Entry> entries;

        public AnimationAdapter( Context context )
        {
            super();
            this.context = context;
            this.entries = new ArrayList<YLHomeJSON.Entry>();

            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public void setListItems( List<YLHomeJSON.Entry> entries )
        {
            this.entries = new ArrayList<YLHomeJSON.Entry>();
            // Entries A, B, C become A B C A B C A B C, and an empty list gives a count of 0.
            for( int i = 0; i < 3; i++ ) for( int j = 0; j < entries.size(); j++ ) this.entries.add( entries.get( j ) );
        }

        @Override
        public int getCount() { return this.entries.size(); }

        @Override
        public boolean isViewFromObject( View v, Object o ) { return v == (View) o; }

        @Override
        public void destroyItem( View container, int position, Object object ) { ((ViewPager) container).removeView((View) object); }

        @Override
        public Object instantiateItem( ViewGroup container, int position )
        {
            final View v = inflater.inflate( R.layout.pager_home_flip_animation, (ViewPager) container, false );
            ImageView imageView = (ImageView) v.findViewById(R.id.image_view);
            final YLHomeJSON.Entry entry = entries.get( position );

            YLGlideSupport.Companion.with(context)
                .centerCrop(entry.getContentImageUrl(), imageView,
                    entry.getContentImageSize(context), true);

            List<YLLink> links = entry.link;
            if (links != null && !links.isEmpty()) {
                String href = links.get(0)._href;
                // The click hands the whole entry to YLRouter, and only entries whose first link
                // has an href get a listener.
                if (href != null && !href.isEmpty())
                    imageView.setOnClickListener( new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            YLRouter.redirectToActivity(getActivity(), getRequestCacheObservable(), entry);
                        }
                    });
            }

            ((ViewPager) container).addView( v, 0 );
            // Registers the page under its position with JazzyViewPager for the flip transition.
            viewPager.setObjectForPosition( v, position );

            return v;
        }
    }
}
