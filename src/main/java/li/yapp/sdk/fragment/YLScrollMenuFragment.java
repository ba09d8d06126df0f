/*
 * Shows a feed as a horizontally scrolling tab strip over a LoopViewPager. Each tab opens a
 * YLRootFragment page. reloadData fetches the feed from tabbarLink's href, and setupData builds
 * two parallel rows of tab views plus a selector indicator inside contentFrame, then hands
 * contentFrame to the activity's track scroller. PageChangeListener keeps the strip in step with
 * the pager: while the user drags, it blends colours and moves the indicator by page offset, and
 * when a page settles, it resets every other tab and gives the selected tab its full highlight.
 * Both rows must keep the same child count and the same child order (image at index 0, title at
 * index 1), because that shared index links the tab, its colours and its page.
 */
package li.yapp.sdk.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.uphyca.android.loopviewpager.LoopViewPager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import li.yapp.sdk.R;
import li.yapp.sdk.application.YLApplication;
import li.yapp.sdk.databinding.FragmentScrollmenuBinding;
import li.yapp.sdk.fragment.webview.YLMypageFragment;
import li.yapp.sdk.interfaces.YLFragmentInFragment;
import li.yapp.sdk.model.YLAnalytics;
import li.yapp.sdk.model.YLRouteitem;
import li.yapp.sdk.model.gson.YLCategory;
import li.yapp.sdk.model.gson.YLCommonEntry;
import li.yapp.sdk.model.gson.YLEntry;
import li.yapp.sdk.model.gson.fragmented.YLScrollMenuJSON;
import li.yapp.sdk.rx.request.RequestObservable2;
import li.yapp.sdk.rx.request.StateCacheResponse;
import li.yapp.sdk.util.YLAnimationUtil;
import li.yapp.sdk.util.YLNetworkUtil;
import li.yapp.sdk.util.YLSnackbarUtil;
import li.yapp.sdk.util.YLStringUtil;
import li.yapp.sdk.view.YLCustomImageView;
import li.yapp.sdk.view.YLLoopHScrollView;
import li.yapp.sdk.view.YLTabMenuSelecterView;
import li.yapp.sdk.view.activity.YLMainActivity;
import li.yapp.sdk.view.fragment.YLRootFragment;

/**
 * Also acts as the ChildScrollListener for its pages, and as a YLFragmentInFragment that passes
 * back-stack handling, refreshes and touch-intercept requests between the pager's child fragments
 * and its parent.
 */
public class YLScrollMenuFragment extends YLBaseFragment implements YLFragmentInFragment,YLRootFragment.ChildScrollListener{
    public static final String logTag = YLScrollMenuFragment.class.getSimpleName();
    public static final String BUNDLE_IS_IN_SCROLL_MENU = "BUNDLE_IS_IN_SCROLL_MENU";
    public static final String BUNDLE_IS_CURRENT_FRAGMENT = "BUNDLE_IS_CURRENT_FRAGMENT";
    public static final String BUNDLE_SCROLL_VIEW_HEIGHT = "BUNDLE_SCROLL_VIEW_HEIGHT";
    public ViewGroup tabContentLayout;
    public ViewGroup tabMenuLayout;
    public FrameLayout contentFrame;
    public YLLoopHScrollView scrollView;
    public YLTabMenuSelecterView selecterView;
    /**
     * Tab strip height in pixels: the configured "height" value multiplied by screen density. It
     * is also passed to each page as BUNDLE_SCROLL_VIEW_HEIGHT.
     */
    public int trackScrollerHeight = 0;
    /**
     * Pager page to treat as current when the adapter is rebuilt. onCreateView copies it from the
     * previous pager, if there was one, before the new binding replaces it.
     */
    public int initialPosition = 0;
    public PageChangeListener pageChangeListener;
    public LoopViewPager pager;
    public FragmentScrollmenuBinding binding;
    public String feedTitle; // スクロールメニュー（feed）のタイトル
    public String feedId;
    public String navigationTitle;
    // ネットワーク接続状態のフラグ
    public boolean isOnline = true;
    /**
     * Typed request for the scroll menu JSON. reloadData binds it with success and error consumers
     * and then registers it through setRequestObservable.
     */
    public RequestObservable2<YLScrollMenuJSON> requestObservable = new RequestObservable2<>(YLScrollMenuJSON.class);
    /**
    * PagerAdapter
    */
    public class ViewPagerAdapter extends FragmentPagerAdapter{
        /**
         * Page position whose fragment gets BUNDLE_IS_CURRENT_FRAGMENT set to true; pages at every
         * other position get false.
         */
        public int initialPosition = 0;
        public int scrollViewHeight = 0;
        public ArrayList<YLRouteitem> tabItems = new ArrayList<>();
        public YLRootFragment.ChildScrollListener childScrollListener;

        /**
         * The listener is attached to each YLRootFragment page that getItem creates, so page
         * scrolls are reported back to this fragment's onScroll.
         */
        public ViewPagerAdapter(FragmentManager fm,int initialPosition,int viewHeight,YLRootFragment.ChildScrollListener childScrollListener) {
            super(fm);
            this.initialPosition = initialPosition;
            this.scrollViewHeight = viewHeight;
            this.childScrollListener = childScrollListener;
        }
        /**
         * Wraps a feed entry as a route item whose fragment class is YLRootFragment. The icon path
         * comes from the entry's content source, and the icon resource id is 0. The order of add
         * calls sets the page index, which must match the tab order that setupData builds.
         */
        public void add(YLScrollMenuJSON.Entry content){
            String icon_url = YLApplication.getIconPath(content.content._src);
            YLRouteitem rui = new YLRouteitem();
            rui.setTitle(content.title);
            rui.setIconUrl(icon_url);
            rui.setIcon(0);
            rui.setClss(YLRootFragment.class);
            rui.setEntry(content);
            tabItems.add(rui);
        }
        @Override
        public int getCount() {
            return tabItems.size();
        }

        @Override
        public Fragment getItem(int i) {
            YLRouteitem routeItem = tabItems.get(i);
            // Fills the args bundle with the flags that mark the page as inside a scroll menu and
            // whether it is the initial page, then lets the route item build the fragment from it.
            args.putBoolean(BUNDLE_IS_IN_SCROLL_MENU,true);
            args.putBoolean(BUNDLE_IS_CURRENT_FRAGMENT,i == initialPosition);
            args.putInt(BUNDLE_SCROLL_VIEW_HEIGHT,scrollViewHeight);
            Fragment fragment = routeItem.getFragment(args);
            // Only YLRootFragment pages get the scroll listener; any other fragment type is
            // returned without it.
            if(fragment instanceof YLRootFragment) {
                ((YLRootFragment) fragment).setChildScrollListener(childScrollListener);
            }

            return fragment;
        }

        public YLRouteitem getTabItem(int position) {
            return tabItems.get(position);
        }

    }

    /**
     * PageChangeListener for LoopViewPager
     */
    public class PageChangeListener implements LoopViewPager.OnPageChangeListener {
        /**
         * Source of the route items used for screen tracking and for getFrontFragments.
         */
        public ViewPagerAdapter adapter;
        /** 前のタブのインデックス  */
        public int lastPosition;

        /** ハイライトすべきタブのインデックス */
        public int selectedPosition;

        /** Observable - スクロールアニメーションでの色の変化 */
        public Disposable disposable;

        /** ViewPagerのスクロール状態 */
        public int scrollState = 0;

        public PageChangeListener(ViewPagerAdapter _adapter) {
            adapter = _adapter;
        }

        /**
         * A zero offset means the pager is resting exactly on a page, so the indicator is left
         * where it is and no blending is done.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // 進行方向を表示するタブのインデックス
            if (positionOffset != 0.0) {
                updateIndicatorPosition(position, positionOffset);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Negative positions leave selectedPosition unchanged, so the last valid selection is
            // kept for highlighting and for getFrontFragments.
            if (position >= 0) {
                selectedPosition = position;
            }
            // While dragging, onPageScrolled drives the colours frame by frame. The full
            // reset-and-highlight pass runs only when the pager is idle or settling.
            if (scrollState == LoopViewPager.SCROLL_STATE_IDLE || scrollState == LoopViewPager.SCROLL_STATE_SETTLING) {
                scheduleTabHighlight(tabContentLayout.getChildCount(), selectedPosition);
            }

            // Lets the newly selected page reload its content before the navigation and tab bars
            // are restored.
            refreshOnViewInFront();
            YLMainActivity activity = (YLMainActivity) getActivity();
            if (null != activity) {
                // ナビゲーションバーとタブバーを非表示にしている場合は表示に戻す
                View navigationBar = activity.getNavigationBarAppBarLayout();
                // A negative translation means the navigation bar was slid up out of view, and a
                // positive translation means the tab bar was slid down. Each is animated back to 0
                // over 200 ms.
                if (navigationBar.getTranslationY() < 0) {
                    YLAnimationUtil.INSTANCE.move(activity.getNavigationBarAppBarLayout(), 0.0f, 0.0f, null, 200L);
                }
                View tabBar = activity.getTabbar();
                if (0.0f < tabBar.getTranslationY()) {
                    YLAnimationUtil.INSTANCE.move(activity.getTabbar(), 0.0f, 0.0f, null, 200L);
                }
            }

            // スクリーントラッキング
            YLCommonEntry entry = adapter.getTabItem(position).getEntry();
            // Reports the feed and the selected tab's entry, so every page change records one
            // screen view.
            sendScreenTracking(
                    YLScrollMenuFragment.this.feedTitle,
                    YLScrollMenuFragment.this.feedId,
                    entry.title,
                    entry.id);
        }

        /**
        * アニメーション
        * @param state
        */
        @Override
        public void onPageScrollStateChanged(final int state) {
            // The stored state is read by onPageSelected to decide whether to run
            // scheduleTabHighlight.
            scrollState = state;
            switch (state) {
                case LoopViewPager.SCROLL_STATE_IDLE:
                    break;
                case LoopViewPager.SCROLL_STATE_SETTLING:
                    // Starts the highlight pass when settling begins, unless a pass is already in
                    // progress; this avoids restarting a pass that onPageSelected has just begun.
                    if (null == disposable || disposable.isDisposed()) {
                        scheduleTabHighlight(tabContentLayout.getChildCount(), selectedPosition);
                    }
                    return;
                case LoopViewPager.SCROLL_STATE_DRAGGING:
                    // Dispose any running animation
                    if (null != disposable && !disposable.isDisposed()) {
                        // Cancels an unfinished highlight pass so it cannot overwrite the colours
                        // that drag blending is about to set.
                        disposable.dispose();
                    }
                    break;
            }
        }

        /**
         * 指定したインデックス以外のタブを通常表示に戻し、指定したタブをハイライト表示する。
         * @param count
         */
        public final void scheduleTabHighlight(int count, final int position) {
            // Disposing the previous pass first keeps at most one reset sequence changing tab
            // views at a time.
            if (this.disposable != null && !this.disposable.isDisposed()) {
                this.disposable.dispose();
            }
            // Emits indices 0 to count-1 and drops the selected one. The resets run on the main
            // thread because of observeOn, and on completion the selected tab gets its full
            // highlight. For count 4 and position 2, tabs 0, 1 and 3 are reset, then
            // blendTabColors(2, 0) runs.
            this.disposable = Observable.range(0, count)
                    .subscribeOn(Schedulers.io())
                    .filter(new Predicate<Integer>() {
                        @Override
                        public boolean test(Integer integer) throws Exception {
                            // 選択中のタブは飛ばす
                            return integer != position;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(new Action() {
                        @Override
                        public void run() throws Exception {
                            // With offset 0, blendTabColors gives tab position its full selected
                            // look (highlight colour, selected background and title colours, image
                            // alpha 1) and gives the next tab its normal look.
                            blendTabColors(position, 0f);
                        }
                    })
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            // Resets one non-selected tab to its unselected background, image
                            // alpha and title colour.
                            highlightTabOf(YLScrollMenuFragment.this, integer);
                        }
                    });
        }

        public final void blendTabColors(int position, float offset) {

            // Both indices wrap by the tab count, so from the last tab the blend moves toward tab
            // 0. With 5 tabs and position 4, oldIndex is 4 and newIndex is 0.
            final int oldIndex = position % tabMenuLayout.getChildCount();
            final int newIndex = (position + 1) % tabMenuLayout.getChildCount();

            // タブの位置と次のタブの位置でインジケータの色設定
            ViewGroup from = (ViewGroup)tabMenuLayout.getChildAt(oldIndex);
            ViewGroup to = (ViewGroup)tabMenuLayout.getChildAt(newIndex);

            ViewGroup contentFrom = (ViewGroup)tabContentLayout.getChildAt(oldIndex);
            ViewGroup contentTo = (ViewGroup)tabContentLayout.getChildAt(newIndex);

            // The tags are the ScrollMenuConfig objects that createTabView stored on each tab's
            // outer layout.
            ScrollMenuConfig fromConfig = (ScrollMenuConfig) from.getTag();
            ScrollMenuConfig toConfig = (ScrollMenuConfig) to.getTag();

            //BlendColor for SelectorView
            int blendColor = blendColor(offset,fromConfig.highlightColor,toConfig.highlightColor);
            // The indicator colour moves from the current tab's highlight colour to the next tab's
            // as offset goes from 0 to 1.
            selecterView.setColor(blendColor);

            //BlendColor for oldIndex-> newIndex background
            blendColor = blendColor(offset,fromConfig.selectedBackgroundColor,fromConfig.backgroundColor);
            // The outgoing tab fades from its selected background to its normal background, and
            // the incoming tab does the reverse, so at offset 0.5 both show a half-way mix.
            contentFrom.setBackgroundColor(blendColor);
            blendColor = blendColor(offset,toConfig.backgroundColor,toConfig.selectedBackgroundColor);
            contentTo.setBackgroundColor(blendColor);

            //Alpha for oldIndex-> newIndex image
            contentFrom.getChildAt(0).setAlpha(1 - offset);
            // Child 0 of each background-row tab is its icon. Its alpha follows offset, so the
            // icon of the tab being left fades out while the next one fades in.
            contentTo.getChildAt(0).setAlpha(offset);

            //BlendColor for TextView
            blendColor = blendColor(offset,fromConfig.selectedTitleColor,fromConfig.titleColor);
            ((TextView)from.getChildAt(1)).setTextColor(blendColor);
            // Child 1 of each front-row tab is its title. Text colours blend in the same
            // directions as the backgrounds.
            blendColor = blendColor(offset,toConfig.titleColor,toConfig.selectedTitleColor);
            ((TextView)to.getChildAt(1)).setTextColor(blendColor);

        }

        /**
         * Linear interpolation on each of the four bytes of two packed 32-bit colours; offset 0
         * returns colorA and offset 1 returns colorB. For a byte of 255 in A and 0 in B at offset
         * 0.25, the result is (int)(255 × 0.75) = 191.
         */
        public final int blendColor(float offset , int colorA, int colorB){
            int a_r = (colorA >> 0)  & 0x000000FF;
            int a_g = (colorA >> 8)  & 0x000000FF;
            int a_b = (colorA >> 16) & 0x000000FF;
            int a_a = (colorA >> 24)  & 0x000000FF;
            int b_r = (colorB >> 0)  & 0x000000FF;
            int b_g = (colorB >> 8)  & 0x000000FF;
            int b_b = (colorB >> 16) & 0x000000FF;
            int b_a = (colorB >> 24)  & 0x000000FF;

            // The cast truncates toward zero, and the 0xFF mask keeps each channel within one byte
            // before it is packed.
            int blend_r = (int)(a_r * (1-offset) + b_r * offset) & 0x000000FF;
            int blend_g = (int)(a_g * (1-offset) + b_g * offset) & 0x000000FF;
            int blend_b = (int)(a_b * (1-offset) + b_b * offset) & 0x000000FF;
            int blend_a = (int)(a_a * (1-offset) + b_a * offset) & 0x000000FF;

            // Repacks the bytes in the same positions they were read from, so the blend does not
            // depend on how a channel is named.
            return (int)(blend_a << 24 | blend_b << 16 | blend_g << 8 | blend_r << 0);

        }

        public final void updateIndicatorPosition(int _position, float offset) {
            // 負のpositionは前回のインデックスの次として補正する
            if (_position < 0) {
                // A negative position is taken as the tab after lastPosition.
                _position = this.lastPosition + 1;
            }

            final int itemCount = tabMenuLayout.getChildCount();
            // Returns early before any modulo when the strip has no tabs, which would otherwise
            // divide by zero.
            if (itemCount == 0) {
                return;
            }
            // The current tab and the one the drag moves toward. They wrap as in blendTabColors,
            // so colour and position follow the same pair.
            final int oldIndex = _position % itemCount;
            final int newIndex = (_position + 1) % itemCount;

            // タブの位置と次のタブの位置でインジケータの幅と色を決定
            ViewGroup from = (ViewGroup)tabMenuLayout.getChildAt(oldIndex);
            ViewGroup to = (ViewGroup)tabMenuLayout.getChildAt(newIndex);
            blendTabColors(oldIndex, offset);

            int displayWidth = YLApplication.getDisplayWidth(getContext());
            View endView = tabMenuLayout.getChildAt(tabMenuLayout.getChildCount()-1);
            // Right edge of the last tab, which is the total length of one pass through the tab
            // row.
            int endViewPosiotion = (int)endView.getLeft() + endView.getWidth();

            int fromWidth = from.getWidth();
            // Scroll offset that would centre this tab on the screen. For a display 1080 wide and
            // a 200-wide tab at left 600, the margin is 600 − 440 = 160.
            int startViewMargin = from.getLeft() - (displayWidth - fromWidth) / 2;

            int toWidth = (to == null) ? fromWidth : to.getWidth();
            int targetViewMargin = to.getLeft() - (displayWidth - toWidth) / 2;
            // When moving from the last tab to tab 0, the target is pushed one full row length
            // further, so the strip keeps scrolling forward across the loop instead of jumping
            // back.
            if(newIndex < oldIndex){
                targetViewMargin += endViewPosiotion;
            }

            // The indicator width moves linearly from the current tab's width to the next tab's
            // width.
            int blendWidth = (int)(fromWidth * (1-offset) + toWidth * offset );

            // Interpolates between the two centring offsets. With start 160, target 400 and offset
            // 0.5, scrollX is 280.
            int scrollX = (int)((targetViewMargin - startViewMargin) * offset + startViewMargin);
            // Negative offsets, such as those from centring the first tab, are shifted by one row
            // width so the scroll position stays positive.
            if( scrollX < 0 ){
                scrollX += tabMenuLayout.getWidth();
            }
            // Wraps the offset into a single row width; the check skips the modulo before layout,
            // when the width is still 0.
            if(tabMenuLayout.getWidth() != 0){
                scrollX = scrollX % tabMenuLayout.getWidth();
            }

            // Centres the indicator on screen, then moves it by the same scroll offset as the
            // strip so it stays under the blended tab.
            selecterView.setX( (displayWidth - blendWidth) / 2 + scrollX);
            selecterView.setWidth(blendWidth);
            scrollView.scrollTo( scrollX ,0);
        }
    }

    /**
     * Seven colours for one tab, read from its entry's category appearance. An absent value
     * becomes 0, which is a fully transparent colour.
     */
    public class ScrollMenuConfig{
        public int highlightColor;
        public int backgroundColor;
        public int selectedBackgroundColor;
        public int titleColor;
        public int selectedTitleColor;
        public int imageColor;
        public int selectedImageColor;

        public ScrollMenuConfig(Context context, YLEntry entry){
            // タブの装飾をカテゴリから取得
            highlightColor = readColorAttribute(context,entry,"highlight-color");
            backgroundColor = readColorAttribute(context,entry,"background-color");
            selectedBackgroundColor = readColorAttribute(context,entry,"selected-background-color");
            titleColor = readColorAttribute(context,entry,"title-color");
            selectedTitleColor = readColorAttribute(context,entry,"selected-title-color");
            imageColor = readColorAttribute(context,entry,"image-color");
            selectedImageColor = readColorAttribute(context,entry,"selected-image-color");

        }

        public final int readColorAttribute(Context context, YLEntry entry,String name) {
            String txt = entry.category.getCategoryAppearance(context, name);
            // A null or empty appearance value gives 0. createTabView treats a zero alpha as a
            // signal to hide the icon or title.
            if(null == txt || txt.length() == 0){
                return 0;
            }
            // Color.parseColor throws IllegalArgumentException for text it cannot parse, and that
            // exception propagates out of the constructor.
            return Color.parseColor(txt);
        }
    }

    /**
     * 指定したタブを通常（未選択）の表示に戻す
     * (タブのindex)
     */
    public final void highlightTab(int position) {

        // Works on the same index in both rows: the front-row tab holds the config tag and title,
        // and the background-row tab holds the background and icon.
        ViewGroup viewNorm = (ViewGroup) tabMenuLayout.getChildAt(position);
        ViewGroup viewSelected = (ViewGroup) tabContentLayout.getChildAt(position);

        ScrollMenuConfig config = (ScrollMenuConfig)viewNorm.getTag();

        // Sets the unselected background, and shows the icon's second inner layer while hiding its
        // first, which undoes a highlight left by blendTabColors.
        viewSelected.setBackgroundColor(config.backgroundColor);

        ((ViewGroup) viewSelected.getChildAt(0)).getChildAt(0).setAlpha(0.0f);
        ((ViewGroup) viewSelected.getChildAt(0)).getChildAt(1).setAlpha(1.0f);

        ((TextView) viewNorm.getChildAt(1)).setTextColor(config.titleColor);
    }




    /**
     * Static entry point used by the highlight pass in PageChangeListener to reset one tab.
     */
    public static void highlightTabOf(YLScrollMenuFragment scrollMenuFragment, int position) {
        scrollMenuFragment.highlightTab(position);
    }

    /**
     * Collects appearance settings from category schemes whose URI fragment starts with
     * "!/appearance?". The rest of the fragment becomes the key and the category term becomes the
     * value. For a fragment of "!/appearance?height" with term "40", the map gets height → 40. A
     * repeated key keeps the last value.
     */
    public HashMap<String,String> getCategoryConfig(List<YLCategory> categoryList) {

        HashMap<String,String> result = new HashMap<>();

        for(YLCategory category: categoryList) {
            Uri uri = Uri.parse(category._scheme);
            String fragment = uri.getFragment();
            // Categories with no fragment, or a fragment with a different prefix, are ignored.
            if( fragment == null || fragment.startsWith("!/appearance?") == false ) continue;

            result.put(fragment.substring("!/appearance?".length()),category._term);
        }

        return result;
    }

    // 親フラグメントを辿ってYLScrollMenuFragmentを探す
    public static YLScrollMenuFragment getParentScrollMenuFragment(Fragment fragment){
        // Walks up the parent chain and stops at the first YLScrollMenuFragment. If the given
        // fragment is itself one, it is returned; if the top of the chain is reached without a
        // match, null is returned.
        while(null != fragment && false == (fragment instanceof YLScrollMenuFragment)){
            fragment = fragment.getParentFragment();
        }
        return (fragment instanceof  YLScrollMenuFragment)?(YLScrollMenuFragment)fragment:null;
    }

    @Override
    public Fragment getContentRootFragment() {
        // Only a YLRootFragment parent counts as the content root; any other parent gives null.
        Fragment fragment = getParentFragment();
        if(null != fragment && ( fragment instanceof YLRootFragment)){
            return fragment;
        }
        return null;
    }

    @Override
    public Fragment[] getFrontFragments() {

        // Before setupData has created the listener, or when the selected page's fragment has no
        // instance yet, an empty array is returned.
        if(pageChangeListener != null){
            YLRouteitem item = pageChangeListener.adapter.tabItems.get(pageChangeListener.selectedPosition);
            Fragment fragment = item.getInstance();
            if( fragment != null ){
                return new Fragment[]{fragment};
            }
        }

        return new Fragment[0];
    }

    /**
    * トラッキングエリアの高さを返す
    */
    public int getTrackScrollerHeight(){
        return trackScrollerHeight;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Rebuilds both tab rows and the indicator for each new view. Their content comes later
        // from setupData, which is reached through reloadData.
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_scrollmenu,container,false);

        tabContentLayout = new LinearLayout(getContext());
        tabMenuLayout = new LinearLayout(getContext());
        selecterView = new YLTabMenuSelecterView(getContext());
        // Keeps the page that was showing when an earlier view was torn down, so the new adapter
        // can mark it as the current page.
        if(pager != null) {
            initialPosition = pager.getCurrentItem();
        }

        pager = binding.pager;
        // The pager stays hidden until setupData has given it an adapter and tabs.
        pager.setVisibility(View.GONE);
        contentFrame = new FrameLayout(getContext());

        // Sets the activity's content layout for this screen and borrows its shared track
        // scroller, where setupData later places the tab strip.
        YLMainActivity mainActivity = (YLMainActivity) getActivity();
        if( mainActivity != null ) {
            mainActivity.setContentAlignParentVertical(true,true);
            mainActivity.setContentBottomMargin(0);
            scrollView = mainActivity.getTrackScroller();
            scrollView.setVisibility(View.VISIBLE);
        }

        // Starts loading as soon as the view exists. setupData fills the views created above.
        reloadData();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the shared track scroller and the content layout so the next screen does not
        // inherit this tab strip.
        YLMainActivity activity = (YLMainActivity) getActivity();
        if( activity != null ) {
            activity.replaceContentLayout(null,null,false);
            scrollView.setVisibility(View.GONE);
            scrollView.removeAllViews();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // feedTitle is non-null only after setupData has run, so returning before the first load
        // sends no tracking.
        if (feedTitle!=null) {
            // スクリーントラッキング 画面表示からの復帰
            PagerAdapter adapter = binding.pager.getAdapter();
            if (adapter instanceof  ViewPagerAdapter) {
                // Tracks the page the pager is showing now, which may differ from the one tracked
                // when it was first selected.
                YLRouteitem routeItem = ((ViewPagerAdapter) adapter).getTabItem(binding.pager.getCurrentItem());
                YLCommonEntry entry = routeItem.getEntry();
                sendScreenTracking(feedTitle, feedId, entry.title, entry.id);
            }
        }
    }

    /**
     * YLRootFragment からのイベントを受け取る
     */
    @Override
    public void onScroll() {
        // Called by the YLRootFragment pages when their content scrolls.
        YLMainActivity mainActivity = (YLMainActivity) getActivity();
        if (null != mainActivity) {
            View navigationBarLayout = mainActivity.getNavigationBarAppBarLayout();
            if (null != navigationBarLayout) {
                float translationY = navigationBarLayout.getTranslationY();
                // Horizontal paging stays enabled while the navigation bar has been slid up by no
                // more than its content height. With a height of 56 px, a translation of −56 keeps
                // paging on and −60 turns it off.
                binding.pager.setPagingEnabled(-getResources().getDimensionPixelSize(R.dimen.navigation_bar_content_height) <= translationY);
            }
        }
    }

    @Override
    public boolean popFirstBackStack() {
        int currentPosition = binding.pager.getCurrentItem();
        // Finds the visible page by the tag FragmentPagerAdapter gives its fragments,
        // "android:switcher:" plus the pager id and the item id.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("android:switcher:" + binding.pager.getId() + ":" + (long)currentPosition);
        if( fragment != null && fragment instanceof YLFragmentInFragment ){
            boolean result = ((YLFragmentInFragment) fragment).popFirstBackStack();
            if( result ) return true;
            // If the page did not consume the back press itself, its own fragment manager's back
            // stack is popped. Returns false when that stack is empty or the page is not a
            // YLFragmentInFragment.
            FragmentManager childFM = fragment.getFragmentManager();
            if( childFM.getBackStackEntryCount() > 0) {
                childFM.popBackStack();
                return true;
            }else{
                return false;
            }
        }else{
            return false;
        }
    }

    /**
    * ViewPagerに設置するフラグメントをリフレッシュする。
    */
    @Override
    public void refreshOnViewInFront() {

        // A nested YLFragmentInFragment passes the refresh further down; a YLMyWebviewFragment
        // reloads its data instead.
        for(Fragment fragment : getFrontFragments()){
            if( fragment instanceof YLFragmentInFragment){
                ((YLFragmentInFragment) fragment).refreshOnViewInFront();
            }else if(fragment instanceof YLMypageFragment.YLMyWebviewFragment) {
                ((YLMypageFragment.YLMyWebviewFragment) fragment).reloadData();
            }
        }
    }


    @Override
    public void reloadData(){

        // ネットワーク接続状態を確認し、エラー表示を後段に利用する
        Context context = getContext();
        // Online state is captured before the request so that setupData can show a warning
        // afterwards.
        isOnline = null != context && YLNetworkUtil.isOnline(context);

        // 取得先はtabbarLinkのhref
        requestObservable.bind(tabbarLink._href,new Consumer<StateCacheResponse<YLScrollMenuJSON>>() {
            @Override
            public void accept(StateCacheResponse<YLScrollMenuJSON> response) throws Exception {
                // Fresh data rebuilds the strip immediately. Cached data without an update is
                // posted to a Handler, so it is handled after the current message instead of
                // inside this callback.
                if (response.hasUpdate) {
                    // データが新しい場合は必ずセットアップする
                    setupData(response.json);
                } else {
                    if (response.isCache) {
                        // キャッシュデータの場合はHandler経由で処理する
                        new Handler().post(new YLScrollMenuFragmentClosure1x1(YLScrollMenuFragment.this, response));
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed load is logged with its stack trace and then surfaced to the user by a
                // snackbar that offers a reload.
                Log.e(logTag, "[reloadData] e.getMessage()=" + throwable.getMessage(), throwable);
                showReloadDataErrorSnackbar();
            }
        });
        setRequestObservable(requestObservable);

    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        // The request goes to the pager first and then up to a parent that also nests fragments,
        // so no container on the path steals the gesture.
        if(pager != null) {
            pager.requestDisallowInterceptTouchEvent(disallow);
        }
        Fragment fragment = getParentFragment();
        if(null != fragment && (fragment instanceof YLFragmentInFragment)) {
            ((YLFragmentInFragment) fragment).requestDisallowInterceptTouchEvent(disallow);
        }

    }

    @Override
    public void setScrollEnabled(boolean scrollEnabled) {
        // Turns horizontal swiping between pages on or off; tab taps still change pages through
        // setCurrentItem.
        binding.pager.setPagingEnabled(scrollEnabled);
    }

    public void setupData(YLScrollMenuJSON apiResponse){
        // A detached fragment cannot inflate or measure views, so the response is ignored in that
        // case.
        FragmentActivity activity = getActivity();
        if(null == activity) return;


        // The title comes from the base class first, then from the NAVIGATION_TITLE argument, and
        // otherwise is an empty string.
        navigationTitle = getNavigationTitle();
        if (null == navigationTitle) {
            Bundle argumentBundle = getArguments();
            navigationTitle = argumentBundle.getString("NAVIGATION_TITLE");
            if (null == navigationTitle) {
                navigationTitle = "";
            }
        }

        // スクリーントラッキング
        feedTitle = apiResponse.feed.title != null ? apiResponse.feed.title : "";
        // These two values tag every screen-tracking event sent for this feed.
        feedId = apiResponse.feed.id;

        float density = YLApplication.getDensity(getActivity());

        HashMap<String,String> config = getCategoryConfig(apiResponse.feed.category);

        // The appearance map must contain numeric height, radius, text-font-size and style values.
        // Integer.parseInt throws NumberFormatException on a missing (null) or non-numeric value.
        // For height "40" at density 2.5, the strip is 100 px tall.
        trackScrollerHeight = (int)(Integer.parseInt(config.get("height")) * density);
        // Padding and margin are converted to four pixel values, used by index in the order left,
        // top, right, bottom.
        int[] padding = YLStringUtil.cssPositionToAndroidPosition(config.get("padding"),density);
        int[] selectorMargin = YLStringUtil.cssPositionToAndroidPosition(config.get("margin"),density);
        int selectorRadius = (int)(Integer.parseInt(config.get("radius")) * density);
        int fontSize = Integer.parseInt(config.get("text-font-size"));
        int style = Integer.parseInt(config.get("style"));


        // Clearing all three containers first lets a second response, such as fresh data after
        // cached data, rebuild the strip without duplicating tabs.
        tabContentLayout.removeAllViews();
        tabMenuLayout.removeAllViews();
        contentFrame.removeAllViews();
        // Later children of a FrameLayout draw on top. Style 0 puts the indicator over both rows;
        // any other style draws it beneath them.
        if( style == 0 ) {
            contentFrame.addView(tabContentLayout);
            contentFrame.addView(tabMenuLayout);
            contentFrame.addView(selecterView);
        }else{
            contentFrame.addView(selecterView);
            contentFrame.addView(tabContentLayout);
            contentFrame.addView(tabMenuLayout);
        }
        selecterView.setMargin(selectorMargin);
        selecterView.setRadius(selectorRadius);

        // Pages get the strip height and report scrolls back to this fragment.
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(),initialPosition,trackScrollerHeight,this);


        // Each entry adds one page and one tab to each row at the same index, which keeps pages
        // and tabs aligned.
        for( int position = 0; position < apiResponse.feed.entry.size(); position++ ){
            YLScrollMenuJSON.Entry entry = apiResponse.feed.entry.get(position);
            pagerAdapter.add(entry);

            final  int index = position;
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a tab moves the pager to that tab's index, and the page change
                    // listener then updates the strip.
                    binding.pager.setCurrentItem(index);

                }
            };


            // The background row gets a tab with background colour and icon, but its title colour
            // is 0 and so draws nothing.
            View tabnorm = createTabView(activity,entry,padding,fontSize,trackScrollerHeight,false,null);
            tabContentLayout.addView(tabnorm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, trackScrollerHeight));

            // The front row gets a tab with a hidden icon, a visible title and the click listener.
            View tabhigh = createTabView(activity,entry,padding,fontSize,trackScrollerHeight,true,listener);
            tabMenuLayout.addView(tabhigh, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, trackScrollerHeight));

        }

        // A new listener replaces the old one on each rebuild, so lastPosition and any pending
        // highlight state start again.
        pager.setAdapter(pagerAdapter);

        pageChangeListener = new PageChangeListener(pagerAdapter);
        pager.setOnPageChangeListener(pageChangeListener);
        pager.setVisibility(View.VISIBLE);


        //Measure tabs
        tabMenuLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        YLApplication application = (YLApplication) getActivity().getApplication();

        // Both measure specs are UNSPECIFIED, so tabMenuLayout reports the natural width of all
        // its tabs. If that is narrower than the display, every tab in both rows is widened to an
        // equal share: 4 tabs that measure 800 on a 1080 display each become 270 wide.
        boolean reCalc = YLApplication.getDisplayWidth(getContext()) > tabMenuLayout.getMeasuredWidth();
        if(reCalc) {
            int count = tabMenuLayout.getChildCount();
            int width = (int)(YLApplication.getDisplayWidth(getContext()) / count );
            //Replace LayoutParams
            for(int i = 0 ; i < count ; i++) {
                View child = tabMenuLayout.getChildAt(i);
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                layoutParams.width = width;
                child.setLayoutParams(layoutParams);

                child = tabContentLayout.getChildAt(i);
                layoutParams = child.getLayoutParams();
                layoutParams.width = width;
                child.setLayoutParams(layoutParams);
            }
        }

        //ハイライトの初期化
        for(int position = 0 ; position < tabContentLayout.getChildCount(); position++) {
            // Puts every tab into its unselected look as a starting state.
            highlightTab(position);
        }

        //画面上に表示
        scrollView.setChildViewGroup(contentFrame,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, trackScrollerHeight),!reCalc);

        // If this page's fragment already exists, it is told it is visible to the user.
        int position = binding.pager.getCurrentItem();
        //現在のviewPagerのfragmentにvisibleを通知
        if(position < pagerAdapter.tabItems.size()) {
            Fragment fragment = pagerAdapter.tabItems.get(position).getInstance();
            if (fragment instanceof YLRootFragment) {
                ((YLRootFragment) fragment).setUserVisibleHint(true);
            }
        }

        // Sends a tracking event for the current page after each rebuild.
        YLRouteitem routeItem = pagerAdapter.getTabItem(binding.pager.getCurrentItem());
        YLCommonEntry entry = routeItem.getEntry();
        sendScreenTracking(feedTitle, feedId, entry.title, entry.id);
        // ネットワーク接続していない場合にエラー表示
        if (!isOnline) showNetworkWarningSnackbar(YLSnackbarUtil.WarningTarget.PARENT_FRAGMENT);
    }


    /**
     * Builds one tab as a horizontal layout with the icon at child index 0 and the title at child
     * index 1. The blending and reset code relies on that order. The selected flag chooses between
     * the background-row look and the front-row look.
     */
    public final View createTabView(Context activity,YLScrollMenuJSON.Entry entry, int[] padding,int fontSize, int height, boolean selected,View.OnClickListener listener) {

        LayoutInflater inflater = (LayoutInflater)getActivity().getLayoutInflater();

        // Each tab gets its own config, read from its own entry's category appearance.
        ScrollMenuConfig config = new ScrollMenuConfig(activity,entry);

        float density = getResources().getDisplayMetrics().density;

        LinearLayout mainLayout = new LinearLayout(getContext());
        // The padding is 5 dp. At density 3, a strip 150 px tall gets 15 px of padding and a 120 ×
        // 120 px icon.
        int iconPadding = (int)(5.0f * density);

        TextView textView = (TextView)inflater.inflate(R.layout.tab_item, tabContentLayout, false);
        textView.setText(entry.title);
        textView.setTextSize(fontSize);
        // The config is stored on both the title and the outer layout; the blending code reads it
        // from the outer layout.
        textView.setTag(config);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(iconPadding,0,iconPadding,0);

        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        Paint.FontMetrics metrics =  paint.getFontMetrics();
        int textWidth = Math.abs((int)metrics.top)+ Math.abs((int)metrics.bottom);

        YLCustomImageView image = new YLCustomImageView(getContext());
        image.setPadding(iconPadding,iconPadding,iconPadding,iconPadding);
        // The icon is given both the normal and selected image colours plus the entry's filter
        // type.
        image.load(entry.content._src, config.imageColor, config.selectedImageColor, entry.content.getFilterType(), new YLScrollMenuFragmentClosure3(this));

        int gravity = Gravity.CENTER;
        // The background-row tab shows the background colour and the icon with a title colour of
        // 0. The front-row tab shows the title and keeps the icon invisible but still taking its
        // space, so both rows lay out to the same widths.
        if(selected == false){
            mainLayout.setBackgroundColor(config.backgroundColor);
            textView.setTextColor(0);
        }else{
            image.setVisibility(View.INVISIBLE);
            textView.setTextColor(config.titleColor);
        }

        // A zero-alpha image colour, including an absent one, removes the icon from the layout
        // altogether.
        if( Color.alpha(config.imageColor) == 0 ) {
            image.setVisibility(View.GONE);
            image.setPadding(0,iconPadding,0,iconPadding);
        }
        // A zero-alpha title colour hides the title and keeps the content centred. A visible title
        // switches the layout to vertical-only centring so the icon and text sit side by side.
        if( Color.alpha(config.titleColor) == 0 ){
            textView.setVisibility(View.GONE);
            image.setPadding(0,iconPadding,0,iconPadding);
        }else{
            gravity = Gravity.CENTER_VERTICAL;
        }
        // The icon is square, with each side equal to the strip height minus twice the icon
        // padding.
        mainLayout.addView(image, new LinearLayout.LayoutParams(height - iconPadding * 2, height - iconPadding * 2));
        mainLayout.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        mainLayout.setPadding(padding[0],padding[1],padding[2],padding[3]);
        // Sets the tab padding from the configured padding values, stores the config tag and
        // applies the chosen gravity.
        mainLayout.setTag(config);
        mainLayout.setGravity(gravity);

        // Only front-row tabs get a click listener, because that row draws over the background
        // row.
        if( listener != null) {
            mainLayout.setOnClickListener(listener);
        }

        return mainLayout;
    }

    public final void sendScreenTracking(
            String feedTitle,
            String feedId,
            String entryTitle,
            String entryId) {
        // No event is sent while the fragment is detached from an activity.
        FragmentActivity activity = getActivity();
        if (null != activity) {
            YLAnalytics.sendScreenTrackingForScrollMenu(activity, feedTitle, feedId, entryTitle, entryId);
        }
    }
}
