/*
 * Shows a feed of favorite entries in one of two modes chosen by the fragment arguments: a
 * two-column staggered grid or a horizontal carousel that snaps one card at a time. reloadData
 * fetches the feed from tabbarLink._href, stores each entry id through YLFavorite, and pushes the
 * entries through MyAdapter.setListItems into MyItem wrappers that MyViewHolder.Default binds.
 * Tapping a grid card opens a new instance of this fragment in carousel mode. That instance
 * receives the serialized feed, the image size cache and the tapped index, and the card image is
 * used as a shared element. While the user scrolls, the carousel rebuilds an action toolbar for
 * the visible entry and reports its position back to the grid. When the grid's view is recreated,
 * that position decides whether the return transition waits for a redraw or the list jumps
 * straight to the entry.
 */
package li.yapp.sdk.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.joooonho.SelectableRoundedImageView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import li.yapp.sdk.R;
import li.yapp.sdk.application.YLApplication;
import li.yapp.sdk.database.YLFavorite;
import li.yapp.sdk.event.YLFavoriteSaveDoneEvent;
import li.yapp.sdk.model.YLRedirectConfig;
import li.yapp.sdk.model.gson.YLCommonEntry;
import li.yapp.sdk.model.gson.YLLink;
import li.yapp.sdk.model.gson.fragmented.YLFavoriteJSON;
import li.yapp.sdk.rx.request.RequestObservable2;
import li.yapp.sdk.rx.request.StateCacheResponse;
import li.yapp.sdk.support.YLGlideSupport;
import li.yapp.sdk.util.YLAPIUtil;
import li.yapp.sdk.util.YLGsonUtil;
import li.yapp.sdk.util.YLIOSCompatibility;
import li.yapp.sdk.util.YLImageUtil;
import li.yapp.sdk.util.YLWindowUtil;
import li.yapp.sdk.view.YLCustomView;
import li.yapp.sdk.view.YLLinearLayoutWithMaxHeight;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;

/**
 * Instance fields outlive the view: onCreateView runs again when the fragment returns from the
 * back stack, and it reads adapter, transitionPosition and visiblePositionRange as they were left.
 */
public class YLFavoriteFragment extends YLBaseFragment {

    public static final String TAG = YLScrollMenuFragment.class.getSimpleName();

    /**
     * Argument keys. They are read in onCreateView, and the layout key is also read by every
     * MyViewHolder. START_INDEX is the adapter position the list scrolls to and the toolbar is
     * built for.
     */
    public static final String BUNDLE_KEY_LAYOUT_MANAGER_START_INDEX = "BUNDLE_KEY_LAYOUT_MANAGER_START_INDEX";
    public static final String BUNDLE_KEY_LAYOUT_MANAGER = "BUNDLE_KEY_LAYOUT_MANAGER";
    /**
     * TRANSITION_JSON carries the whole Gson-serialized YLFavoriteJSON from the grid, so the
     * carousel can render without a network round trip. IMAGE_SIZE_CACHE carries sizeCache,
     * serialized the same way.
     */
    public static final String BUNDLE_KEY_TRANSITION_JSON = "BUNDLE_KEY_TRANSITION_JSON";
    public static final String BUNDLE_KEY_IMAGE_SIZE_CACHE = "BUNDLE_KEY_IMAGE_SIZE_CACHE";

    /**
     * onCreateView treats any value other than HORIZONTAL as the staggered grid.
     */
    public static final int BUNDLE_VALUE_LAYOUT_MANAGER_STAGGERED_GRID = 0;
    public static final int BUNDLE_VALUE_LAYOUT_MANAGER_HORIZONTAL = 1;

    public View rootView;
    public RecyclerView recyclerView;
    public MyAdapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Starts from the argument. In carousel mode onPause overwrites it with the first completely
     * visible position. In grid mode onCreateView sets it to transitionPosition when that card is
     * off screen.
     */
    public int startIndex = 0;

    /**
     * Maps an image URL to the bitmap size decoded on a successful load. A holder uses it as the
     * size for a later load when the entry supplies none. onCreateView can replace the whole map
     * with one passed in the arguments.
     */
    public ConcurrentHashMap<String, YLImageUtil.Size> sizeCache = new ConcurrentHashMap<>();
    public int layoutManagerType = 0;

    public LinearLayout toolbarLayout;

    /**
     * -1 means no carousel position has been reported. It is set through setTransitionPosition by
     * a carousel instance targeting this fragment, and read when this fragment's view is
     * recreated.
     */
    public int transitionPosition = -1;

    public CardView emptyMessageCardView;
    public TextView emptyMessageTextView;


    /**
     * 表示中の最初と最後の位置
     */
    public Pair<Integer, Integer> visiblePositionRange = new Pair<>(0, 0);

    /**
     * Set when the arguments already supplied the feed, so the first onResume does not fetch it
     * again. onResume clears it, so every later resume reloads.
     */
    public boolean skipNextReload = false;

    /**
     * Created once per fragment instance and bound again on every reloadData call, with
     * YLFavoriteJSON as the type the response is parsed into.
     */
    public RequestObservable2<YLFavoriteJSON> favoriteRequest = new RequestObservable2<>(YLFavoriteJSON.class);


    /**
     * The first block wires up the views. The second reads the arguments to pick the mode, arrange
     * the enter transition, and seed the list from any passed-in JSON.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //noinspection ConstantConditions
        rootView = inflater.inflate(R.layout.fragment_favorite, container, false);
        YLCustomView.customFragmentView(this, rootView);

        {
            // The adapter is kept across view recreation so that its items are still present when
            // the grid decides how to handle the return transition.
            if (adapter == null) {
                adapter = new MyAdapter(this);
            }

            recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
            recyclerView.setVerticalScrollBarEnabled(false);
            recyclerView.setHorizontalScrollBarEnabled(false);

            recyclerView.setAdapter(adapter);
            recyclerView.setHasFixedSize(true);
            toolbarLayout = (LinearLayout) rootView.findViewById(R.id.favorite_toolbar);

            emptyMessageCardView = (CardView) rootView.findViewById(R.id.emptyMessageCardView);
            emptyMessageTextView = (TextView) rootView.findViewById(R.id.emptyMessageTextView);
        }

        {
            // With no arguments, an empty bundle makes every lookup fall back to its default: grid
            // mode, start index 0, no JSON.
            Bundle args = getArguments() != null ? getArguments() : new Bundle();

            startIndex = args.getInt(BUNDLE_KEY_LAYOUT_MANAGER_START_INDEX, 0);
            layoutManagerType = args.getInt(BUNDLE_KEY_LAYOUT_MANAGER, BUNDLE_VALUE_LAYOUT_MANAGER_STAGGERED_GRID);
            if (layoutManagerType == BUNDLE_VALUE_LAYOUT_MANAGER_HORIZONTAL) {
                layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                recyclerView.setLayoutManager(layoutManager);
                // The snap helper stops scrolling on a single card, which keeps one card
                // completely visible after each swipe.
                new PagerSnapHelper().attachToRecyclerView(recyclerView);
            } else {
                layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
            }

            if (layoutManagerType == BUNDLE_VALUE_LAYOUT_MANAGER_HORIZONTAL) {
                // On every scroll, the first completely visible card drives the toolbar and is
                // reported to the grid. NO_POSITION, seen while no card is fully on screen, is
                // ignored.
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (layoutManager != null) {
                            if (layoutManager instanceof LinearLayoutManager) {
                                int i = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                                if (i != RecyclerView.NO_POSITION) {
                                    showToolbar(i);
                                    Fragment parent = getTargetFragment();
                                    // When this carousel was opened from a scroll menu child, the
                                    // target is the scroll menu fragment (see the grid click
                                    // handler), so no position is recorded.
                                    if (parent != null && parent instanceof YLFavoriteFragment) {
                                        ((YLFavoriteFragment) parent).setTransitionPosition(i);
                                    }
                                }
                            }
                        }
                    }
                });

                // 描画されるまで共有要素のトランジションを遅らせる
                postponeEnterTransition();
                // The listener removes itself on the first pre-draw, so the postponed transition
                // starts exactly once. Returning true lets that frame draw.
                recyclerView.getViewTreeObserver().addOnPreDrawListener(
                        new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                // Removing the listener first keeps later frames from restarting
                                // the transition.
                                recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                                startPostponedEnterTransition();
                                return true;
                            }
                        }
                );

                // The toolbar is only shown in carousel mode. The grid hides it below.
                toolbarLayout.setVisibility(View.VISIBLE);
            } else {
                // Runs on the grid when it returns from the carousel with items already loaded.
                // Example: with visiblePositionRange (4, 11) and transitionPosition 7, the card's
                // view is still laid out, so the transition waits for a draw. With
                // transitionPosition 20 the list jumps to that card instead.
                if (adapter.items.size() > 0 && transitionPosition >= 0) {
                    if (
                            // 画面内
                            (transitionPosition >= visiblePositionRange.first &&
                                    visiblePositionRange.second >= transitionPosition)
                    ) {
                        postponeEnterTransition();
                        recyclerView.getViewTreeObserver().addOnPreDrawListener(
                                new ViewTreeObserver.OnPreDrawListener() {
                                    @Override
                                    public boolean onPreDraw() {
                                        recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                                        startPostponedEnterTransition();
                                        ((StaggeredGridLayoutManager) layoutManager).invalidateSpanAssignments();
                                        return true;
                                    }
                                }
                        );
                    } else {
                        // すでに消えている
                        startIndex = transitionPosition;
                        // In this branch the enter transition is not postponed, so it runs without
                        // waiting for the scrolled-to card.
                        recyclerView.scrollToPosition(startIndex);
                    }
                } else {
                    // Covers first creation, an empty adapter, or no reported position. The
                    // transition still waits for the first draw.
                    postponeEnterTransition();
                    recyclerView.getViewTreeObserver().addOnPreDrawListener(
                            new ViewTreeObserver.OnPreDrawListener() {
                                @Override
                                public boolean onPreDraw() {
                                    recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                                    startPostponedEnterTransition();
                                    ((StaggeredGridLayoutManager) layoutManager).invalidateSpanAssignments();
                                    return true;
                                }
                            }
                    );
                }

                toolbarLayout.setVisibility(View.GONE);
            }

            String json = args.getString(BUNDLE_KEY_TRANSITION_JSON, "");
            if (!json.isEmpty()) {
                // This is the feed the grid serialized on the tap, so the carousel shows the same
                // entries in the same order.
                YLFavoriteJSON favoriteJson = YLGsonUtil.gson().fromJson(json, YLFavoriteJSON.class);
                adapter.setListItems(favoriteJson);
                adapter.notifyDataSetChanged();
                YLFavoriteJSON.ParsedFeedCategory feedCategory = favoriteJson.feed.getParsedCategory(getContext());
                // Half the feed margin here plus half the margin as item padding gives the full
                // margin between cards and at the edges. For example, a margin of 20 gives 10 + 10
                // = 20 on each side.
                recyclerView.setPadding(
                        feedCategory.margin / 2, feedCategory.margin / 2, feedCategory.margin / 2, feedCategory.margin / 2
                );
                recyclerView.scrollToPosition(startIndex);
                // This has to run after setListItems, because showToolbar reads adapter.items and
                // leaves the toolbar empty for an index past its end.
                showToolbar(startIndex);

                /*
                 * 上のほうで JSON キャッシュをセットしたので onResume での取得処理は不要。
                 */
                skipNextReload = true;
            }
            // A separate JSON string for the size cache. A null parse result keeps the current
            // map.
            json = args.getString(BUNDLE_KEY_IMAGE_SIZE_CACHE, "");
            if (!json.isEmpty()) {
                ConcurrentHashMap<String, YLImageUtil.Size> _sizeCache =
                        YLGsonUtil.gson().fromJson(json, new TypeToken<ConcurrentHashMap<String, YLImageUtil.Size>>() {}.getType());
                if (_sizeCache != null) {
                    sizeCache = _sizeCache;
                }
            }
        }

        return rootView;
    }


    /**
     * Only the grid reloads when a save completes. The carousel keeps the list it was opened with.
     */
    @Subscribe
    public void onEvent(YLFavoriteSaveDoneEvent event) {
        if (layoutManagerType == BUNDLE_VALUE_LAYOUT_MANAGER_STAGGERED_GRID) {
            reloadData();
        }
    }


    /**
     * Captures scroll state before the view goes away, so onCreateView and reloadData can restore
     * it.
     */
    @Override
    public void onPause() {
        if (layoutManagerType == BUNDLE_VALUE_LAYOUT_MANAGER_HORIZONTAL) {
            // This can be NO_POSITION (-1) when no card is fully visible. showToolbar turns
            // negative positions into 0.
            startIndex = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
        } else {
            // The saved range is what onCreateView tests transitionPosition against when the
            // grid's view comes back.
            visiblePositionRange = getFirstAndLastPositionFromStaggeredGridLayoutManager((StaggeredGridLayoutManager) layoutManager);
        }
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The flag is consumed here, so it suppresses exactly one reload.
        if (skipNextReload) {
            skipNextReload = false;
            return;
        }
        reloadData();
    }

    /**
     * データの再読み込み
     */
    @Override
    public void reloadData() {
        // The success consumer receives a StateCacheResponse that marks whether it came from
        // cache. Fresh responses are stored through saveEntriesFor. The list, empty message,
        // padding, scroll position and toolbar are refreshed only for a cached response or a fresh
        // one flagged hasUpdate.
        favoriteRequest.bind(
                tabbarLink._href,
                new Consumer<StateCacheResponse<YLFavoriteJSON>>() {
                    @Override
                    public void accept(StateCacheResponse<YLFavoriteJSON> response) throws Exception {
                        FragmentActivity activity = getActivity();
                        // A null activity means the fragment is no longer attached, so no views
                        // are touched.
                        if (activity == null) {
                            return;
                        }
                        if (!response.isCache) {
                            // キャッシュではない場合、取得したエントリを保存
                            saveEntriesFor(YLFavoriteFragment.this, activity, response.json);
                        }

                        if (response.isCache || response.hasUpdate) {
                            adapter.setListItems(response.json);
                            adapter.notifyDataSetChanged();
                            // An empty feed shows the message card in the feed's title colour. Any
                            // other feed hides it again, because the card may be left visible from
                            // an earlier empty result.
                            if (response.json.feed.entry.isEmpty()) {
                                YLFavoriteJSON.ParsedFeedCategory parsedFeedCategory = response.json.feed.getParsedCategory(getActivity());
                                emptyMessageTextView.setTextColor(parsedFeedCategory.title_color);
                                getEmptyMessageCardView(YLFavoriteFragment.this).setVisibility(View.VISIBLE);
                            } else {
                                getEmptyMessageCardView(YLFavoriteFragment.this).setVisibility(View.GONE);
                            }

                            int margin = response.json.feed.getParsedCategory(activity).margin;
                            recyclerView.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);

                            // The scroll and the toolbar both use startIndex after the items are
                            // replaced. In carousel mode this keeps the card the user was on.
                            recyclerView.scrollToPosition(getStartIndex(YLFavoriteFragment.this));
                            showToolbarAt(YLFavoriteFragment.this, getStartIndex(YLFavoriteFragment.this));
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // エラーになった場合
                        Log.e(TAG, "[reloadData] e.getMessage()=" + e.getMessage(), e);
                        // On failure the current list is left as it is, and only a log line and a
                        // snackbar report the error.
                        showReloadDataErrorSnackbar();
                    }
                }
        );
        setRequestObservable(favoriteRequest);
    }


    /**
     * Called by a carousel instance that targets this fragment, each time a card becomes
     * completely visible.
     */
    public void setTransitionPosition(int transitionPosition) {
        this.transitionPosition = transitionPosition;
    }


    /**
     * Rebuilds the toolbar from scratch for the entry at position, one inflated cell per toolbar
     * item. A position past the end of the items leaves the toolbar empty. Items without a content
     * _src still get a cell, but no icon and no click handler.
     */
    public final void showToolbar(int position) {
        // Temp safe code as position can be -1
        if(position < 0) {
            position = 0;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // This runs on every scroll event, so old cells must be removed or they would pile up.
        toolbarLayout.removeAllViews();
        if (adapter.items.size() > position) {
            final YLFavoriteJSON.Entry entry = adapter.items.get(position).entry;
            for (final YLFavoriteJSON.Toolbar toolbar : entry.toolbar) {
                View view = inflater.inflate(R.layout.cell_favorite_toolbar, toolbarLayout, false);
                final ImageView icon = (ImageView) view.findViewById(R.id.image_view);
                toolbarLayout.addView(view);

                if (toolbar.content._src != null && !toolbar.content._src.isEmpty()) {

                    // --- お気に入りボタンの場合の処理 ---
                    boolean hasActionFavorite = false;
                    // The first link whose href starts with native:/action/favorite turns this
                    // cell into a like button. Any other links on the item are skipped.
                    if (toolbar.link.size() > 0) {
                        for (YLLink link : toolbar.link) {

                            final String href = link._href;
                            if (href == null || href.isEmpty() || !href.startsWith("native:/action/favorite")) {
                                continue;
                            }

                            // id の取得
                            final Uri uri = Uri.parse(href);
                            // For example, an href ending in ?id=abc gives the id abc. Without an
                            // id query parameter, the id is null.
                            final String id = uri.getQueryParameter("id");

                            // The icon reflects the stored favorite state for that id when the
                            // toolbar is built.
                            setLikeIcon(icon, (YLFavorite.Companion.getInstance(getContext(), id).has()));
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    YLFavorite favorite = YLFavorite.Companion.getInstance(getContext(), id);
                                    // The click shows the opposite of the current stored state
                                    // before redirecting to the href.
                                    setLikeIcon(icon, !favorite.has());
                                    YLRedirectConfig.from(YLFavoriteFragment.this).fakeEntry(href).redirect();
                                }
                            });
                            hasActionFavorite = true;
                            break;
                        }
                    }
                    // --- お気に入り carousel の場合の処理 -----------------------------------------
                    if (!hasActionFavorite) {
                        YLGlideSupport.Companion.with(this).centerInside(toolbar.content._src, icon);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                for (YLLink link : toolbar.link) {
                                    if (link.canLoadUrl()) {
                                        YLRedirectConfig.from(YLFavoriteFragment.this).fakeEntry(link).redirect();
                                        break;
                                    }
                                }
                            }
                        });
                    }
                }
            }
        }
    }


    /**
     * Picks the selected or unselected like icon, turns the relative path into an absolute URL,
     * and loads it center-inside into the icon.
     */
    public final void setLikeIcon(ImageView icon, boolean liked) {
        String imageUrl;
        if (liked){
            imageUrl = YLAPIUtil.getAbsoluteUrl(getContext(), "static/2x/icon/ico_like-selected.png");
        } else {
            imageUrl = YLAPIUtil.getAbsoluteUrl(getContext(), "static/2x/icon/ico_like.png");
        }

        YLGlideSupport.Companion.with(this).centerInside(imageUrl, icon);
    }


    /**
     * Pairs each entry with the whole feed. Holders read feed-level settings such as the margin
     * from it, and the grid click serializes the whole feed for the carousel.
     */
    public static final class MyItem {
        public YLFavoriteJSON.Entry entry;
        public YLFavoriteJSON feed;

        public MyItem(@NonNull YLFavoriteJSON feed, @NonNull YLFavoriteJSON.Entry entry) {
            this.feed = feed;
            this.entry = entry;
        }

        /**
         * The entry id is used as the shared-element name in both the grid and the carousel, which
         * is how the transition pairs the two image views.
         */
        public String getTransitionName() {
            return entry.id;
        }
    }


    /**
     * Reads the layout mode from the fragment arguments. In carousel mode the item root is centred
     * and stretched to the full height of the list.
     */
    public abstract static class MyViewHolder extends RecyclerView.ViewHolder {

        public int layoutManagerType = BUNDLE_VALUE_LAYOUT_MANAGER_STAGGERED_GRID;

        public YLFavoriteFragment fragment;
        public Context context;

        public MyViewHolder(@NonNull YLFavoriteFragment fragment, View itemView) {
            super(itemView);
            this.fragment = fragment;
            this.context = fragment.getContext();

            Bundle args = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
            layoutManagerType = args.getInt(BUNDLE_KEY_LAYOUT_MANAGER, BUNDLE_VALUE_LAYOUT_MANAGER_STAGGERED_GRID);
            if (layoutManagerType == BUNDLE_VALUE_LAYOUT_MANAGER_HORIZONTAL) {
                // The cast holds because MyAdapter always inflates a LinearLayout as the item
                // root.
                LinearLayout linearLayout = (LinearLayout) itemView;
                linearLayout.setGravity(Gravity.CENTER);
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                // The params object is changed in place. It exists because the item was inflated
                // with the list as its parent.
                layoutParams.height = RecyclerView.LayoutParams.MATCH_PARENT;
            }

            YLIOSCompatibility.widthRatio(context);
        }

        public abstract void setItem(MyItem item);


        /**
         * Holds two equivalent text blocks. textComponent is used by default, and in carousel mode
         * textComponent2 replaces it when the loaded image is tall, as decided in the Glide
         * callback.
         */
        public static class Default extends MyViewHolder {
            public CardView cardView;
            public SelectableRoundedImageView imageView;
            public YLLinearLayoutWithMaxHeight textComponent;
            public TextView titleView;
            public TextView detailView;
            public YLLinearLayoutWithMaxHeight textComponent2;
            public TextView titleView2;
            public TextView detailView2;

            /**
             * These are refreshed on each setItem call and read later by the image-load callback
             * to pick corner radii and margins.
             */
            public int marginPx = 0;
            public float cornerRadius = 0;
            public int borderWidth = 0;

            /**
             * The adapter's createdTime at the moment this holder was created. It decides whether
             * a carousel card fades in.
             */
            public DateTime time;

            public Default(@NonNull YLFavoriteFragment fragment, @NonNull View itemView, DateTime time) {
                super(fragment, itemView);
                this.time = time;
                cardView = (CardView) itemView.findViewById(R.id.cardView);
                imageView = (SelectableRoundedImageView) itemView.findViewById(R.id.imageView);
                textComponent = (YLLinearLayoutWithMaxHeight) itemView.findViewById(R.id.textComponent);
                titleView = (TextView) itemView.findViewById(R.id.textView);
                detailView = (TextView) itemView.findViewById(R.id.detailView);
                textComponent2 = (YLLinearLayoutWithMaxHeight) itemView.findViewById(R.id.textComponent2);
                titleView2 = (TextView) itemView.findViewById(R.id.textView2);
                detailView2 = (TextView) itemView.findViewById(R.id.detailView2);
            }

            /**
             * Example: a content height of 1800, a toolbar of 150 and a margin of 15 give 1800 -
             * 150 - 14 = 1636. Integer division drops the odd pixel of an odd margin.
             */
            public static int computeMaxHeight(Context context, int margin) {
                return
                        // 画面高さ
                        YLWindowUtil.getContentsAreaHeight(context) -
                                // ツールバーの高さ
                                (int) context.getResources().getDimension(R.dimen.favorite_toolbar_height) -
                                // 上下のマージン（平均）
                                (margin / 2 * 2);
            }

            /**
             * The view's layout params must be MarginLayoutParams, or the cast fails.
             */
            public static void setViewMargins(View view, int left, int top, int right, int bottom) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                lp.setMargins(left, top, right, bottom);
                view.setLayoutParams(lp);
            }

            @SuppressWarnings("SuspiciousNameCombination")
            @Override
            public void setItem(final MyItem item) {

                // The entry's category supplies the corner radius, border, colours, font sizes and
                // padding. The feed's category supplies the margin.
                YLFavoriteJSON.ParsedEntryCategory parsedEntryCategory = item.entry.getParsedCategory(context);

                cornerRadius = parsedEntryCategory.corner_radius;
                marginPx = item.feed.feed.getParsedCategory(context).margin;
                borderWidth = parsedEntryCategory.border_width;
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setStroke(borderWidth, parsedEntryCategory.border_color);
                gradientDrawable.setCornerRadius(cornerRadius);
                // The background colour keeps its RGB but gets about 70% opacity: 255 * 0.7 rounds
                // to 179.
                int argb = Color.argb(
                        Math.round(255 * 0.7f),
                        Color.red(parsedEntryCategory.background_color),
                        Color.green(parsedEntryCategory.background_color),
                        Color.blue(parsedEntryCategory.background_color)
                );
                gradientDrawable.setColor(argb);

                cardView.setRadius(cornerRadius);
                cardView.setBackground(gradientDrawable);

                cardView.setPreventCornerOverlap(false);

                {
                    // gradientDrawable とほぼ同じだが、上部の角丸が不要
                    GradientDrawable _gradientDrawable = new GradientDrawable();
                    _gradientDrawable.setColor(argb);
                    // The radii run as x/y pairs for top-left, top-right, bottom-right and
                    // bottom-left, so only the bottom corners are rounded.
                    _gradientDrawable.setCornerRadii(new float[] {0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
                    textComponent2.setBackground(_gradientDrawable);
                    textComponent.setBackground(_gradientDrawable);
                    // The text blocks are inset by the border width on the left, right and bottom,
                    // leaving the card's stroke visible around them.
                    setViewMargins(textComponent2, borderWidth, 0, borderWidth, borderWidth);
                    setViewMargins(textComponent, borderWidth, 0, borderWidth, borderWidth);
                }

                if (layoutManagerType == BUNDLE_VALUE_LAYOUT_MANAGER_HORIZONTAL) {
                    // With the 1636 example above, the text block is capped at 545 pixels.
                    int maxHeight = (int) (computeMaxHeight(context, marginPx) * 0.33333334F); // 画面の 1/3 くらい
                    textComponent.setMaxHeight(maxHeight);
                    // The card takes 83.7% of the display width, and the image-height test in the
                    // load callback scales against this width.
                    cardView.getLayoutParams().width = (int) (YLWindowUtil.getApplicationDisplayWidth(context) * 0.837F);
                }
                // 表示アニメーション
                if (layoutManagerType == BUNDLE_VALUE_LAYOUT_MANAGER_HORIZONTAL) {
                    // A card fades in only when it is bound within 300 ms of the adapter time
                    // captured when its holder was created. Cards bound right after a data load
                    // fade, while later binds of recycled holders do not.
                    boolean isNew = time.plusMillis(300).getMillis() > DateTimeUtils.getInstantMillis(new DateTime());
                    if (isNew) {
                        AlphaAnimation AA = new AlphaAnimation(0.0f, 1.0f);
                        AA.setDuration(500);
                        AA.setStartTime(0L);
                        AA.setInterpolator(new AccelerateDecelerateInterpolator());
                        cardView.startAnimation(AA);
                    }
                }

                // The default layout for every bind. A recycled holder may have been switched to
                // textComponent2 by an earlier load.
                textComponent.setVisibility(View.VISIBLE);
                textComponent2.setVisibility(View.GONE);

                if (!item.entry.title.isEmpty()) {
                    if (layoutManagerType == BUNDLE_VALUE_LAYOUT_MANAGER_HORIZONTAL) {
                        // 2行だけ表示する
                        titleView.getViewTreeObserver().addOnGlobalLayoutListener(
                                new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        if (titleView.getLineCount() > 2) {
                                            int endIndex = titleView.getLayout().getLineEnd(1);
                                            String _textView = titleView.getText().subSequence(0, endIndex - 3) + "...";
                                            titleView.setText(_textView);
                                            titleView2.setText(_textView);
                                        }
                                        titleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    }
                                }
                        );
                    }
                    // Both text blocks get the same text and style, so switching between them
                    // after the image loads does not change how the text looks.
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setText(item.entry.title);
                    titleView.setTextColor(parsedEntryCategory.title_color);
                    titleView.setTextSize(parsedEntryCategory.title_font_size);
                    titleView.setPadding(
                            parsedEntryCategory.padding[0],
                            parsedEntryCategory.padding[1],
                            parsedEntryCategory.padding[2],
                            parsedEntryCategory.padding[3]
                    );
                    titleView2.setVisibility(View.VISIBLE);
                    titleView2.setText(item.entry.title);
                    titleView2.setTextColor(parsedEntryCategory.title_color);
                    titleView2.setTextSize(parsedEntryCategory.title_font_size);
                    titleView2.setPadding(
                            parsedEntryCategory.padding[0],
                            parsedEntryCategory.padding[1],
                            parsedEntryCategory.padding[2],
                            parsedEntryCategory.padding[3]
                    );
                } else {
                    titleView.setVisibility(View.GONE);
                    titleView2.setVisibility(View.GONE);
                }
                // The summary appears only in the carousel. The grid shows the title alone.
                if (layoutManagerType == BUNDLE_VALUE_LAYOUT_MANAGER_HORIZONTAL) {
                    if (!item.entry.summary.isEmpty()) {
                        detailView.getViewTreeObserver().addOnGlobalLayoutListener(
                                new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        if (detailView.getLineCount() > 2) {
                                            int endIndex = detailView.getLayout().getLineEnd(1);
                                            String _textView = detailView.getText().subSequence(0, endIndex - 3) + "...";
                                            detailView.setText(_textView);
                                            detailView2.setText(_textView);
                                        }
                                        detailView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    }
                                }
                        );
                        detailView.setVisibility(View.VISIBLE);
                        detailView.setText(item.entry.summary);
                        detailView.setTextColor(parsedEntryCategory.detail_text_color);
                        detailView.setTextSize(parsedEntryCategory.detail_text_font_size);
                        // The top padding is 0, so the summary sits directly under the title.
                        detailView.setPadding(
                                parsedEntryCategory.padding[0],
                                0,
                                parsedEntryCategory.padding[2],
                                parsedEntryCategory.padding[3]
                        );
                        detailView2.setVisibility(View.VISIBLE);
                        detailView2.setText(item.entry.summary);
                        detailView2.setTextColor(parsedEntryCategory.detail_text_color);
                        detailView2.setTextSize(parsedEntryCategory.detail_text_font_size);
                        detailView2.setPadding(
                                parsedEntryCategory.padding[0],
                                0,
                                parsedEntryCategory.padding[2],
                                parsedEntryCategory.padding[3]
                        );
                    } else {
                        detailView.setVisibility(View.GONE);
                        detailView2.setVisibility(View.GONE);
                    }
                } else {
                    detailView.setVisibility(View.GONE);
                    detailView2.setVisibility(View.GONE);
                }
                if (item.entry.content != null && item.entry.content._src != null && !item.entry.content._src.isEmpty()) {
                    imageView.setVisibility(View.VISIBLE);

                    // The entry's own size wins. Otherwise a size recorded by an earlier load of
                    // the same URL is used, which may come from the cache the grid passed along.
                    YLImageUtil.Size size = item.entry.getContentImageSize(context);

                    if (size == null && this.fragment.sizeCache.containsKey(item.entry.getContentImageUrl())) {
                        size = this.fragment.sizeCache.get(item.entry.getContentImageUrl());
                    }

                    YLGlideSupport.Companion.with(this.fragment).fitCenter(item.entry.getContentImageUrl(), imageView, size, new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(
                                GlideException e,
                                Object model, Target<Bitmap> target, boolean isFirstResource
                        ) {

                            // Returning false leaves failure handling to Glide's default target
                            // behaviour.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(
                                Bitmap resource,
                                Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource
                        ) {
                            Bitmap bitmap = resource;
                            // Records the decoded size for later binds and for the cache passed to
                            // the carousel.
                            fragment.sizeCache.put(item.entry.getContentImageUrl(), new YLImageUtil.Size(bitmap.getWidth(), bitmap.getHeight()));
                            // setCornerRadiiDP takes dp, so the pixel radius is divided by the
                            // display density.
                            float radius = cornerRadius / YLApplication.getDensity(fragment.getActivity());
                            if (layoutManagerType == BUNDLE_VALUE_LAYOUT_MANAGER_HORIZONTAL) {
                                float imageHeight = bitmap.getHeight();
                                // Example: a card 900 wide and a 600x800 bitmap give 900 / 600 *
                                // 800 = 1200. That is not below 2/3 of 1636 (about 1090), so the
                                // tall branch is taken and textComponent2 is capped at 400.
                                float displayImageHeight = (float) cardView.getLayoutParams().width / bitmap.getWidth() * imageHeight;
                                int textMaxHeight = computeMaxHeight(context, marginPx);

                                // カードの高さの 66% を超えるかどうか
                                if (displayImageHeight < (float) (textMaxHeight * 0.6666667F)) {
                                    // 周りに大きく余白がある場合

                                    textComponent.setVisibility(View.VISIBLE);
                                    textComponent2.setVisibility(View.GONE);

                                    // For a short image the text block sits below it. Only the
                                    // image's top corners are rounded, and its bottom margin is 0
                                    // so it meets the text.
                                    imageView.setCornerRadiiDP(radius, radius, 0, 0);
                                    setItemMargins(imageView, borderWidth, borderWidth, borderWidth, 0);
                                } else {
                                    // ぴったりの場合

                                    textComponent.setVisibility(View.GONE);
                                    textComponent2.setVisibility(View.VISIBLE);
                                    textComponent2.setMaxHeight((int) (displayImageHeight / 3.0));

                                    imageView.setCornerRadiiDP(radius, radius, radius, radius);
                                    setItemMargins(imageView, borderWidth, borderWidth, borderWidth, borderWidth);
                                }
                            } else {
                                imageView.setCornerRadiiDP(radius, radius, 0, 0);
                                setItemMargins(imageView, borderWidth, borderWidth, borderWidth, 0);
                            }
                            // Returning false lets Glide put the bitmap into the view as usual.
                            return false;
                        }
                    });

                    // The tag item_<id> and the transition name both come from the entry id. Cards
                    // without an image get neither.
                    String transitionName = item.getTransitionName();
                    imageView.setTransitionName(transitionName);
                    itemView.setTag("item_" + transitionName);
                } else {
                    imageView.setVisibility(View.GONE);
                }

                // Padding is always set, including the zero case, because a recycled holder may
                // carry padding from a previous item.
                if (marginPx > 0) {
                    itemView.setPadding(marginPx / 2, marginPx / 2, marginPx / 2, marginPx / 2);
                } else {
                    itemView.setPadding(0, 0, 0, 0);
                }

                // A grid tap opens a carousel instance that starts at this card, shares this
                // card's image, and gets the current feed and size cache, so it renders at once.
                if (layoutManagerType == BUNDLE_VALUE_LAYOUT_MANAGER_STAGGERED_GRID) {
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Copies the fragment's own arguments, so the carousel inherits them,
                            // and then overrides the mode and start index.
                            Bundle bundle = new Bundle(fragment.args);
                            bundle.putInt(BUNDLE_KEY_LAYOUT_MANAGER, BUNDLE_VALUE_LAYOUT_MANAGER_HORIZONTAL);
                            bundle.putInt(BUNDLE_KEY_LAYOUT_MANAGER_START_INDEX, getAdapterPosition());

                            Fragment next = new YLFavoriteFragment();
                            boolean isScrollMenuChild = fragment.isScrollMenuChild();
                            // A scroll menu child puts the carousel into its root fragment's child
                            // manager. Otherwise it uses this fragment's manager. Either way it
                            // replaces the R.id.content_fragment container.
                            FragmentManager fragmentManager = isScrollMenuChild ? fragment.getRootFragment().getChildFragmentManager() : fragment.getFragmentManager();
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            // Reordering must be allowed for the carousel's
                            // postponeEnterTransition to hold the transition until its first draw.
                            transaction.setReorderingAllowed(true);

                            View sharedElement = imageView;

                            // 共有要素のトランジション
                            Transition transition = TransitionInflater.from(context).inflateTransition(android.R.transition.move);
                            next.setSharedElementEnterTransition(transition);
                            // The return transition is only set on this fragment when it is not a
                            // scroll menu child.
                            if (!isScrollMenuChild) {
                                fragment.setSharedElementReturnTransition(transition);
                            }
                            Gson gson = YLGsonUtil.gson();
                            bundle.putString(BUNDLE_KEY_TRANSITION_JSON, gson.toJson(item.feed));
                            bundle.putString(BUNDLE_KEY_IMAGE_SIZE_CACHE, gson.toJson(fragment.sizeCache));

                            String _src = sharedElement.getTransitionName();
                            // The name is null when no image was bound for this entry, and then no
                            // shared element is added.
                            if (_src != null) {
                                transaction.addSharedElement(sharedElement, _src);
                            }

                            YLCommonEntry fakeEntry = YLCommonEntry.makeFakeEntry(fragment.tabbarLink);
                            bundle.putString("entry", YLGsonUtil.gson().toJson(fakeEntry));
                            next.setArguments(bundle);

                            // The target receives the carousel's visible position through
                            // setTransitionPosition, but only when it is a YLFavoriteFragment.
                            if (isScrollMenuChild) {
                                next.setTargetFragment(YLScrollMenuFragment.getParentScrollMenuFragment(fragment), 0);
                            } else {
                                next.setTargetFragment(fragment, 0);
                            }
                            transaction.replace(R.id.content_fragment, next);
                            // Going on the back stack lets Back return to the grid, whose
                            // recreated view then runs the transition-position logic in
                            // onCreateView.
                            transaction.addToBackStack(null);
                            transaction.commit();
                        }
                    });
                } else if (layoutManagerType == BUNDLE_VALUE_LAYOUT_MANAGER_HORIZONTAL) {
                    // In the carousel, a tap opens the entry itself, but only when it has a
                    // non-empty link.
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String urlLink = item.entry.getUrlLink();
                            if (urlLink != null && !urlLink.isEmpty()) {
                                YLRedirectConfig.from(fragment).entry(item.entry).redirect();
                            }
                        }
                    });
                } else {
                    // Other modes clear the listener, so a recycled holder keeps no stale click
                    // target.
                    itemView.setOnClickListener(null);
                }
            }

            public static void setItemMargins(View view, int left, int top, int right, int bottom) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                lp.setMargins(left, top, right, bottom);
                view.setLayoutParams(lp);
            }
        }


    }

    /**
     * Every view type inflates the same cell and the same Default holder. getItemViewType only
     * passes the entry's type through to RecyclerView.
     */
    public static final class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {

        public List<MyItem> items = new ArrayList<>();
        public YLFavoriteFragment fragment;
        public DateTime createdTime = new DateTime();

        public MyAdapter(YLFavoriteFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).entry.getViewType();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            LinearLayout itemView = (LinearLayout) inflater.inflate(R.layout.cell_favorite_default, parent, false);

            // Each new holder captures the current createdTime, which drives the fade-in check in
            // setItem.
            return new MyViewHolder.Default(fragment, itemView, createdTime);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            holder.setItem(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Replaces the list with a new one and resets createdTime, so holders created after a load
         * fade in. Callers must call notifyDataSetChanged themselves, as both callers in this
         * class do.
         */
        public void setListItems(YLFavoriteJSON json) {
            items = new ArrayList<>();
            for (YLFavoriteJSON.Entry entry : json.feed.entry) {
                items.add(new MyItem(json, entry));
            }
            createdTime = new DateTime();
        }
    }

    /**
     * Walks the fetched entries and saves each entry id through YLFavorite.save(null).
     */
    public final void saveEntries(Context context, YLFavoriteJSON json) {

        Iterator<YLFavoriteJSON.Entry> iterator = json.feed.entry.iterator();
        while (iterator.hasNext()) {
            YLFavoriteJSON.Entry entry = iterator.next();

            YLFavorite yl = YLFavorite.Companion.getInstance(context, entry.id);
            yl.save(null);
        }
    }

    /**
     * Static forwarders that the anonymous reload callback calls with the enclosing fragment.
     */
    public static void saveEntriesFor(YLFavoriteFragment fragment, Context context, YLFavoriteJSON json) {
        fragment.saveEntries(context, json);
    }

    public static CardView getEmptyMessageCardView(YLFavoriteFragment fragment) {
        return fragment.emptyMessageCardView;
    }

    public static void showToolbarAt(YLFavoriteFragment fragment, int position) {
        fragment.showToolbar(position);
    }

    public static int getStartIndex(YLFavoriteFragment fragment) {
        return fragment.startIndex;
    }

    /**
     * Takes the smallest first-visible and the largest last-visible position across all spans. For
     * example, first positions [4, 5] and last positions [10, 11] give (4, 11). A null manager
     * gives min 0 and max -1, which the check below turns into (0, 0).
     */
    public static Pair<Integer, Integer> getFirstAndLastPositionFromStaggeredGridLayoutManager(StaggeredGridLayoutManager layoutManager) {
        int minPosition = 0;
        int maxPosition = RecyclerView.NO_POSITION;

        if (layoutManager != null) {

            int[] spans = new int[layoutManager.getSpanCount()];
            layoutManager.findFirstVisibleItemPositions(spans);
            minPosition = Integer.MAX_VALUE;
            for (int i = 0; i < spans.length; i++) {
                if (minPosition > spans[i]) {
                    minPosition = spans[i];
                }
            }

            layoutManager.findLastVisibleItemPositions(spans);
            for (int i = 0; i < spans.length; i++) {
                if (maxPosition < spans[i]) {
                    maxPosition = spans[i];
                }
            }
        }

        // An inverted range is collapsed to (0, 0), so callers never get first greater than last.
        if (minPosition > maxPosition) {
            minPosition = 0;
            maxPosition = 0;
        }

        return new Pair<>(minPosition, maxPosition);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the grid becomes visible to the user, the staggered layout is told to recompute
        // column assignments on its next layout pass.
        if (isVisibleToUser && layoutManagerType == BUNDLE_VALUE_LAYOUT_MANAGER_STAGGERED_GRID && layoutManager != null) {
            ((StaggeredGridLayoutManager) layoutManager).invalidateSpanAssignments();
        }
    }
}
