/*
 * Shows a feed of photo entries in a swipeable pager with a slide-up info panel and a share
 * toolbar. Entries come either from a JSON request to the tab link or from a JSON list passed in
 * the arguments. The adapter holds three copies of the list, and the pager starts in the middle
 * copy. When a swipe settles in an outer copy, it jumps back into the middle copy, so swiping
 * seems endless. Each time a page settles, bindItem fills the panel, share button and colours for
 * that entry. moveItemInfo animates the panel and the dimming modal view using the heights that
 * bindItem measured.
 */
package li.yapp.sdk.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.jfeinstein.jazzyviewpager.JazzyViewPager;


import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import li.yapp.sdk.R;
import li.yapp.sdk.application.YLApplication;
import li.yapp.sdk.model.YLAnalytics;
import li.yapp.sdk.model.gson.fragmented.YLPhotoJSON;
import li.yapp.sdk.rx.request.RequestObservable;
import li.yapp.sdk.support.YLGlideSupport;
import li.yapp.sdk.util.YLGsonUtil;
import li.yapp.sdk.util.YLWindowUtil;
import li.yapp.sdk.view.YLCustomView;
import li.yapp.sdk.view.dialog.YLShareMenuDialog;

/**
 * Listens to its own pager, so swipe state changes drive both the wrap-around jump and the panel
 * rebinding.
 */
public class YLPhotoAssetFragment extends YLBaseFragment implements ViewPager.OnPageChangeListener {

    public static final String TAG = YLPhotoAssetFragment.class.getSimpleName();
    /**
     * Created in onCreateView; reloadData fills it once, only while it is still empty.
     */
    public MyAdapter adapter;
    public JazzyViewPager pager;
    /**
     * Info panel; bindItem sets its height and top margin, and moveItemInfo only shifts where it
     * is drawn.
     */
    public RelativeLayout info;
    /**
     * Dimming layer that is visible while the panel is open; tapping it closes the panel, and taps
     * on a photo are ignored while it shows.
     */
    public ImageView modalView;

    public View infoBackground;
    public TextView infoTitle;
    public TableLayout infoTable;
    public TextView infoSummary;

    /**
     * Its measured height, taken in bindItem, sets the height of the panel and its background and
     * the slide distance.
     */
    public LinearLayout infoInner;

    public LinearLayout toolbar;
    public ImageButton actionButton;
    public ImageButton infoButton;

    /**
     * Open or closed state of the info panel; bindItem resets it to false for every newly bound
     * entry.
     */
    public Boolean infoVisible = true;

    /**
     * Does nothing when the fragment is no longer attached and getActivity() has returned null.
     */
    public static void sendToolbarEvent(Activity activity,String action, String label) {
        if (activity == null) {
            return;
        }
        YLAnalytics.sendEventForPhotoDetailToolbar(activity, action, label);
    }

    /**
     * Left empty on purpose; only selection and scroll state matter here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
    /**
     * Binds the views, then builds the pager with an empty adapter; the entries arrive later in
     * reloadData.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_photo_asset, container, false);

        info = v.findViewById(R.id.info);
        modalView = v.findViewById(R.id.modal_view);
        // Only closes the panel; a tap while it is already closed does nothing.
        modalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(infoVisible) {
                    infoVisible = false;
                    moveItemInfo(infoVisible, 300);
                }
            }
        });

        infoBackground = v.findViewById(R.id.info_background);
        infoTitle = v.findViewById(R.id.info_title);
        infoTable = v.findViewById(R.id.info_table);
        infoSummary = v.findViewById(R.id.info_summary);
        YLCustomView.customFragmentView(this,v);

        infoInner = v.findViewById(R.id.info_inner);
        toolbar = v.findViewById(R.id.toolbar);
        actionButton = v.findViewById(R.id.toolbar_action_button);
        infoButton = v.findViewById(R.id.toolbar_info_button);

        pager = v.findViewById(R.id.view_pager);
        pager.setFadeEnabled(true);
        pager.setTransitionEffect(JazzyViewPager.TransitionEffect.Tablet);
        // Gap of 30 pixels between pages.
        pager.setPageMargin(30);
        adapter = new MyAdapter(getActivity());
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(this);
        pager.setEnabled(false);

        return v;
    }

    /**
     * Does two jobs: it rebinds the panel when a swipe starts settling, and it wraps the position
     * once the pager is idle.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        // Read before any jump, so the settling bind uses the page the swipe is heading to.
        int position = pager.getCurrentItem();
        if(state == ViewPager.SCROLL_STATE_SETTLING) {
            bindItem(position);
        }
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                // lr is the length of one copy. For 4 entries there are 12 pages and lr is 4, so
                // the middle copy is pages 4 to 7.
                int lr = adapter.getCount() / 3;
                if(position < lr) {
                    // A swipe left from page 4 ends on page 3, the last page of the first copy; it
                    // jumps to page 7, which shows the same entry in the middle copy.
                    pager.setCurrentItem(lr * 2 - 1, false);
                    // The one-pixel fake drag only runs when beginFakeDrag succeeds, which it does
                    // not while the user is already dragging.
                    if (pager.beginFakeDrag()) {
                        pager.fakeDragBy(1.0f);
                        pager.endFakeDrag();
                    }
                } else if (position >= lr * 2) {
                    // A swipe right from page 7 ends on page 8, the first page of the last copy;
                    // it jumps to page 4, which shows the same entry.
                    pager.setCurrentItem(lr, false);
                    if (pager.beginFakeDrag()) {
                        pager.fakeDragBy(1.0f);
                        pager.endFakeDrag();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {
        PagerAdapter adapter = pager.getAdapter();
        if(adapter instanceof MyAdapter) {
            // The position counts across all three copies, so each copy of an entry reports that
            // entry's own title and id.
            YLPhotoJSON.Entry entry = (YLPhotoJSON.Entry) ((MyAdapter) adapter).entries.get(position);
            String title = entry.title;
            String path = entry.id;

            Activity activity = getActivity();
            if (activity == null) {
                return;
            }

            YLAnalytics.sendScreenTrackingForPhotoDetail(activity, title, path);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, but reloadData only loads while the adapter has no entries.
        reloadData();
    }

    /**
     * The start index is a zero-based entry index. It comes from the "index" argument or else from
     * the link's URI fragment, so a link ending in "#2" starts on entry 2. Integer.parseInt throws
     * on text that is not a number.
     */
    @Override
    public void reloadData() {
        int startPosition = 0;
        if (args.containsKey("index")) {
            startPosition = Integer.parseInt(args.getString("index"));
        } else {
            Uri uri = Uri.parse(tabbarLink._href);
            String fragmentValue = uri.getFragment();
            if (fragmentValue != null) {
                startPosition = Integer.parseInt(fragmentValue);
            }
        }

        if (this.adapter != null) {
            if (adapter.entries.isEmpty()) {
                final int startPosition2 = startPosition;
                // The list is requested over the network when the first link's type is
                // "application/json" or no list was passed in; otherwise the passed-in JSON list
                // is used.
                if (tabbarEntry.link.get(0)._type.equals("application/json") || !args.containsKey("list_items")) {
                    setRequestObservable(new RequestObservable<>(
                            tabbarLink._href, YLPhotoJSON.class,
                            response -> {
                                // The lambda reaches the adapter through the static getAdapter
                                // helper and passes the fragment in explicitly.
                                getAdapter(this).setListItems(response.feed.entry);
                                getAdapter(this).notifyDataSetChanged();
                                setStartPosition(response.feed.entry, startPosition2);
                            },
                            e -> {
                                Log.e(TAG, "[reloadData] e.getMessage()=" + e.getMessage(), e);
                                showReloadDataErrorSnackbar();
                            }
                    ));
                } else {
                    String jsonString = args.getString("list_items");
                    // A null or empty list argument leaves the adapter empty, and no page is
                    // bound.
                    if (jsonString != null && !jsonString.isEmpty()) {
                        Type listType = new TypeToken<List<YLPhotoJSON.Entry>>() {
                        }.getType();
                        List<YLPhotoJSON.Entry> list = YLGsonUtil
                                .gson()
                                .fromJson(jsonString, listType);

                        adapter.setListItems(list);
                        adapter.notifyDataSetChanged();
                        setStartPosition(list, startPosition2);
                    }
                }
            }
        }
    }
    /**
     * Shifts a zero-based entry index into the middle copy and binds that page. With 4 entries
     * there are 12 pages, so start 2 becomes page 2 + 4 = 6. An empty adapter returns at once,
     * because there is no page to bind.
     */
    public final void setStartPosition(final List<YLPhotoJSON.Entry> entry, final int startPosition) {
        if (adapter.getCount() == 0) {
            return;
        }
        // The offset is the padded copy length. A single entry is padded to 3, so start 0 becomes
        // page 3.
        int p = startPosition + adapter.getCount() / 3;
        for(int i = 0; i < entry.size(); i++) {
            if(entry.get(0).link.get(0)._href.equals(tabbarLink._href)) {
                break;
            }
        }
        pager.setCurrentItem(p, false);
        bindItem(p);
    }

    /**
     * Expects a page index into the tripled list; it fills the panel for that entry and places the
     * panel.
     */
    public final void bindItem(int position) {
        Activity activity = getActivity();

        // The item is captured by the share click listener below, so each bind replaces that
        // listener with one for the current entry.
        YLPhotoJSON.Entry item = adapter.entries.get(position);

        String url = item.link.get(0)._href;
        String itemFormat = item.content._type;

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                YLShareMenuDialog itemShareDialog = YLShareMenuDialog.Companion.newInstance(true, item.title, item.id, url, itemFormat,"");
                itemShareDialog.setListener(new YLShareMenuDialog.OnShareItemClickListener() {
                    @Override
                    public void onItemClick(String action, String label) {
                        sendToolbarEvent(getActivity(),action, label);
                    }
                });

                itemShareDialog.show(getFragmentManager(), "SHARE_MENU_DIALOG_TAG");
            }
        });

        // A configured colour tints both toolbar icons. Color.parseColor throws on text it cannot
        // parse; a null or empty value keeps the default icons.
        String selectedIconColor = ((YLApplication)activity.getApplication()).getConfig("tabbar-selected-image-title-color");
        if (selectedIconColor != null && !selectedIconColor.equals("")) {
            YLCustomView.customImageWithColorOverlay(activity, actionButton, R.drawable.action_btn, Color.parseColor(selectedIconColor));
            YLCustomView.customImageWithColorOverlay(activity, infoButton, R.drawable.ico_yp_16, Color.parseColor(selectedIconColor));
        }

        infoTitle.setText(item.title);
        infoSummary.setText(item.summary);

        // The panel's resting top edge is worked out from the content size minus the bars that
        // take up screen space.
        Point contentSize = YLWindowUtil.INSTANCE.getContentSize(activity);

        int appHeight = 0;
        AppBarLayout appBarLayout = activity.findViewById(R.id.navigation_bar_app_bar_layout);
        if (appBarLayout != null) {
            appHeight = appBarLayout.getHeight();
        }

        int tabBarHeight = getResources().getDimensionPixelSize(R.dimen.tabbar_height);
        int bannerHeight = 0;
        RelativeLayout bannerContainer = activity.findViewById(R.id.ad_container);
        if (bannerContainer != null) {
            bannerHeight = bannerContainer.getHeight();
        }

        // Measured with a fixed width and no height limit to get each view's natural height before
        // layout. moveItemInfo later reads these measured heights.
        infoTitle.measure(
                View.MeasureSpec.makeMeasureSpec(contentSize.x, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        infoTable.measure(
                View.MeasureSpec.makeMeasureSpec(contentSize.x, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        infoInner.measure(
                View.MeasureSpec.makeMeasureSpec(contentSize.x, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        toolbar.measure(
                View.MeasureSpec.makeMeasureSpec(contentSize.x, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // The panel and its background are both sized to the inner content's measured height.
        ViewGroup.LayoutParams numLayoutParams = infoBackground.getLayoutParams();
        numLayoutParams.height = infoInner.getMeasuredHeight();
        infoBackground.setLayoutParams(numLayoutParams);

        FrameLayout.LayoutParams infoLayoutParams = (FrameLayout.LayoutParams) info.getLayoutParams();
        infoLayoutParams.height = infoInner.getMeasuredHeight();
        info.setLayoutParams(infoLayoutParams);

        // Marks the panel as closed, to match the resting position set below.
        infoVisible = false;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) info.getLayoutParams();

        // With content height 1800, app bar 150, tab bar 150 and banner 100, the top margin is
        // 1400. This puts the panel at the bottom edge of the visible area, and it slides up from
        // there.
        int top = (contentSize.y - appHeight - tabBarHeight - bannerHeight);
        // Layout params are only reapplied when the margin changes, so rebinding the same place
        // asks for no new layout.
        if (layoutParams.topMargin != top) {
            layoutParams.setMargins(0, top, 0, 0);
            info.setLayoutParams(layoutParams);
        }

        // Tapping the title or the info button toggles the panel, and so does the modal view when
        // it is open.
        infoTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                infoVisible = !infoVisible;
                moveItemInfo(infoVisible, 300);
            }
        });

        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                infoVisible = !infoVisible;
                moveItemInfo(infoVisible, 300);
            }
        });
    }

    /**
     * Needs bindItem to have measured infoInner and toolbar first; before that the heights are 0
     * and nothing moves.
     */
    public void moveItemInfo(final Boolean visible, int durationMillis) {
        int infoHeight = infoInner.getMeasuredHeight();
        int toolbarHeight = toolbar.getMeasuredHeight();
        // The panel is shifted up by the content height plus the toolbar height.
        int totalHeight = infoHeight + toolbarHeight;

        Animation translate;
        AlphaAnimation alpha;
        // Closing runs from the raised offset back down to 0, the resting place set by the top
        // margin.
        if(!visible) {
            translate = new TranslateAnimation(
                    Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, -totalHeight,
                    Animation.ABSOLUTE, 0);
            alpha = new AlphaAnimation(1.0F, 0.0F);
        } else {
            // Opening goes from 0 to the raised offset. Because fillAfter is set, the panel stays
            // drawn there, but its layout position does not change.
            translate = new TranslateAnimation(
                    Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, -totalHeight);
            // The modal view is shown before its fade-in, so the fade is visible; on close it is
            // hidden only after the fade ends.
            modalView.setVisibility(View.VISIBLE);
            alpha = new AlphaAnimation(0.0F, 1.0F);
        }
        translate.setDuration(durationMillis);
        translate.setFillAfter(true);
        translate.setFillBefore(true);
        info.startAnimation(translate);

        alpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Close hides the modal view so it stops catching taps; on open it stays visible.
                if(!visible) {
                    modalView.setVisibility(View.GONE);
                }
                // Makes the panel visible again, since a photo tap may have hidden it with
                // fadeOut.
                info.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        alpha.setDuration(durationMillis);
        modalView.startAnimation(alpha);

    }

    /**
     * Static helper that lets the reloadData lambda reach the adapter.
     */
    public static MyAdapter getAdapter(YLPhotoAssetFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Pages over the tripled entry list, one inflated view per page.
     */
    public class MyAdapter extends PagerAdapter {
        /**
         * Replaced as a whole by setListItems; it is never edited in place.
         */
        public ArrayList<YLPhotoJSON.Entry> entries = new ArrayList<>();
        public Activity activity;
        public LayoutInflater inflater;

        public MyAdapter(Activity activity) {
            this.activity=activity;
            this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return entries.size();
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == ((View) object);
        }
        /**
         * POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged, so pages
         * made for an older list are not kept.
         */
        @Override
        public int getItemPosition(Object object){
            return PagerAdapter.POSITION_NONE;
        }

        /**
         * Removes the page view that instantiateItem returned, which isViewFromObject ties to the
         * page by identity.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager)container).removeView((View)object);
        }

        /**
         * Each page loads its entry's first link as the image, scaled with fit-center.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = inflater.inflate(R.layout.pager_photo_asset, (ViewPager) container, false);

            final YLPhotoJSON.Entry entry = entries.get(position);

            ImageView imageView = view.findViewById(R.id.image_view);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Photo taps do nothing while the panel is open; the modal view takes the
                    // close tap instead.
                    if (modalView.getVisibility() == View.VISIBLE) {
                        return;
                    }

                    // Toggles the toolbar and panel together, using the toolbar's visibility as
                    // the state for both.
                    if (outerFragment().toolbar.getVisibility() == View.VISIBLE ) {
                        fadeOut(outerFragment().toolbar);
                        fadeOut(outerFragment().info);
                    } else {
                        fadeIn(outerFragment().toolbar);
                        fadeIn(outerFragment().info);
                    }
                }
            });

            YLGlideSupport.Companion.with(activity).fitCenter(entry.link.get(0)._href, imageView);
            ((ViewPager)container).addView(view, 0);

            // The page view is wrapped in a one-element array to pass it to the collection styling
            // helper.
            View[] viewArray = {view};
            YLCustomView.customCollectionView(getActivity(),viewArray);

            // Registers the page view with the JazzyViewPager so its transition effect can find
            // the view for this position.
            pager.setObjectForPosition(view, position);
            return view;
        }

        /**
         * The view is made visible before the 300 ms fade starts, so the fade can be seen.
         */
        public final void fadeIn(View view) {
            view.setVisibility(View.VISIBLE);

            AlphaAnimation alpha = new AlphaAnimation(0.0F, 1.0F);
            alpha.setDuration(300L);
            view.startAnimation(alpha);
        }

        /**
         * The view stays visible during the 300 ms fade and is set to GONE only when the fade
         * ends.
         */
        public final void fadeOut(final View view) {
            AlphaAnimation alpha = new AlphaAnimation(1.0F, 0.0F);
            alpha.setDuration(300L);
            alpha.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            view.startAnimation(alpha);
        }

        /**
         * Builds the tripled list. Three or more items are copied three times; for example, 5
         * items give 15 pages. An empty list gives no pages.
         */
        public void setListItems(List<YLPhotoJSON.Entry> items) {

            // pads short lists so that the tripled list can wrap around
            List<YLPhotoJSON.Entry> buffers = new ArrayList<>(items);
            // 1 item becomes 3 copies and 2 items become 4, so each third holds at least 3
            // entries, 9 or 12 pages in all.
            switch(items.size()) {
                case 1:
                    buffers.add(items.get(0));
                    buffers.add(items.get(0));
                    break;
                case 2:
                    buffers.add(items.get(0));
                    buffers.add(items.get(1));
                    break;
            }
            // A fresh list replaces the old one, so calling this again does not append.
            this.entries = new ArrayList<>();

            for(int i = 0; i< 3; i++) {
                for(int j = 0; j < buffers.size(); j++) {
                    YLPhotoJSON.Entry entry = buffers.get(j);
                    this.entries.add(entry);
                }
            }
        }

        /**
         * Gives the click listeners inside the adapter access to the fragment's toolbar and info
         * views.
         */
        final YLPhotoAssetFragment outerFragment() {
            return YLPhotoAssetFragment.this;
        }
    }
}
