/*
 * Shows a video feed as a list whose header is a two-button tab bar, and the chosen tab index
 * doubles as the adapter's view mode, which picks one of two cell layouts. Each resume fetches the
 * feed from tabbarLink._href. On success, the feed's style category picks the tab unless the user
 * already chose one, the entries replace the adapter's items, and a screen view is tracked.
 * Tapping an entry fades out the main activity's BGM, opens YouTube links in a vnd.youtube intent
 * or routes other links through YLRouter, then tracks the play. onCreateView must run first, since
 * it builds the adapter, listView and tabBar that reloadData and selectTab use.
 */
package li.yapp.sdk.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;


import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import li.yapp.sdk.R;
import li.yapp.sdk.adapter.YLGsonFeedAdapter;
import li.yapp.sdk.application.YLApplication;
import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.model.YLAnalytics;
import li.yapp.sdk.model.gson.YLCategory;
import li.yapp.sdk.model.gson.YLLink;
import li.yapp.sdk.model.gson.fragmented.YLVideoJSON;
import li.yapp.sdk.rx.request.RequestObservable;
import li.yapp.sdk.support.YLGlideSupport;
import li.yapp.sdk.util.YLImageUtil;
import li.yapp.sdk.view.YLCustomView;
import li.yapp.sdk.view.activity.YLMainActivity;

public class YLVideoFragment extends YLBaseFragment {

    public static final String logTag = YLVideoFragment.class.getSimpleName();

    public MyAdapter adapter;
    public ListView listView;
    public LinearLayout tabBar;
    public String[] tabTitles;
    /**
     * -1 marks "no tab chosen yet"; selectedTab starts equal to it, and updateStyle compares the
     * two to decide whether the feed's style category chooses the tab.
     */
    public int initialTab = -1;
    public int selectedTab = initialTab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        YLCustomView.customFragmentView(this, view);
        adapter = new MyAdapter(getActivity());
        listView = (ListView) view.findViewById(R.id.list);
        tabBar = (LinearLayout) inflater.inflate(R.layout.content_tab_bar, listView, false);
        tabTitles = new String[]{getString(R.string.video_tab_0), getString(R.string.video_tab_1)};
        final int tabCount = tabTitles.length;
        // Each tab gets an equal share of the display width, e.g. 1080 pixels over two tabs gives
        // 540 each.
        int tabWidth = (int) Math.floor(YLApplication.getDisplayWidth(getActivity()) / tabCount);
        for (int i = 0; i < tabCount; i++) {
            // Inflated with no parent, so the explicit width and height are set on the next line
            // before adding it to the bar.
            LinearLayout indicator = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.content_tab_indicator, null);
            indicator.setLayoutParams(new LinearLayout.LayoutParams(tabWidth, LinearLayout.LayoutParams.MATCH_PARENT));
            tabBar.addView(indicator);
            final Button tabButton = (Button) indicator.findViewById(R.id.content_tab_button);
            final boolean isLastTab = (tabCount - 1) == i;
            YLCustomView.customContentTab(getActivity(), tabButton, tabWidth, isLastTab);
            // The tab index is kept as a decimal string tag, and the click listener parses it back
            // to an int to know which tab was tapped.
            tabButton.setTag(String.format("%d", i));
            tabButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int selectedTab = Integer.parseInt(((Button) v).getTag().toString());
                    selectTab(YLVideoFragment.this, selectedTab);

                }
            });
            tabButton.setText(tabTitles[i]);

        }
        // The tab bar scrolls with the list as its first row; it is added before setAdapter, which
        // ListView required for header views before API 19.
        listView.addHeaderView(tabBar);
        listView.setDividerHeight(0);
        listView.setAdapter(adapter);
        listView.setSelection(0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ListView positions count header rows, so the tab bar header is subtracted, e.g.
                // a tap at position 3 reads adapter item 2.
                final int index = position - listView.getHeaderViewsCount();
                YLVideoJSON.Entry entry = adapter.getItem(index);
                // Only the first link of an entry is used, and entries without links ignore taps.
                if (entry.link.isEmpty()) return;
                YLLink link = entry.link.get(0);
                if (link != null && link._href != null && !link._href.isEmpty()) {
                    Uri videoUri = Uri.parse(link._href);
                    FragmentActivity activity = YLVideoFragment.this.getActivity();
                    // 動画再生開始前に、BGMがフェードアウトする
                    if (activity instanceof YLMainActivity) {
                        YLMainActivity mainActivity = (YLMainActivity) activity;
                        mainActivity.fadeoutStop();
                    }
                    final String videoHost = videoUri.getHost();
                    // For YouTube hosts the id comes from the v parameter, e.g. watch?v=abc gives
                    // abc. Otherwise it is the third piece of the path, e.g. /embed/abc splits
                    // into "", "embed", "abc" and yields abc.
                    if (videoHost.endsWith("youtube.com")) {
                        String videoId = videoUri.getQueryParameter("v");
                        if (videoId == null) {
                            videoId = videoUri.getPath().split("/")[2];
                        }
                        // Asks an app that handles the vnd.youtube scheme to play the id. If none
                        // is installed, the exception is swallowed, so nothing plays but the play
                        // is still tracked below.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube" + ":" + videoId));
                        intent.putExtra("VIDEO_ID", videoId);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            // YouTube非対応
                        }
                    } else {
                        // Non-YouTube links hand the whole entry to the router, which decides
                        // where to open it.
                        YLRouter.redirectToActivity(YLVideoFragment.this, entry);
                    }
                    // Runs after either branch, so every tap on an entry with a non-empty first
                    // link counts as a play.
                    trackVideoPlay(YLVideoFragment.this, entry.title, entry.id);

                }
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume keeps the list current after returning from a played video or
        // another screen.
        reloadData();
    }

    @Override
    public void reloadData() {
        // The base class owns the request; the first consumer handles the parsed feed and the
        // second handles failures.
        setRequestObservable(new RequestObservable(tabbarLink._href, YLVideoJSON.class,
                new Consumer() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        YLVideoJSON json = (YLVideoJSON) obj;
                        if (json != null && json.feed != null) {
                            // The tab is settled before the items are set, so the adapter already
                            // has the right viewMode when notifyDataSetChanged redraws the rows.
                            YLVideoFragment.this.updateStyle(json.feed.category);
                            YLVideoFragment.this.adapter.setListItems(json.feed.entry);
                            YLVideoFragment.this.adapter.notifyDataSetChanged();
                            trackWindowView(YLVideoFragment.this, json.feed.title, json.feed.id);
                        }
                    }
                }, new Consumer() {
            @Override
            public void accept(Object throwable) throws Exception {
                Throwable e = (Throwable) throwable;
                // On failure the current list stays as it is, and only a snackbar offering a
                // reload is shown.
                Log.e(logTag, "[reloadData] e.getMessage()=" + e.getMessage(), e);
                YLVideoFragment.this.showReloadDataErrorSnackbar();
            }
        }));
    }

    /**
     * Binds feed entries to rows in one of two layouts chosen by viewMode: 0 uses cell_video with
     * YLImageUtil, and 1 uses cell_video_list with Glide. Any other value binds nothing and
     * returns convertView as given.
     */
    public static class MyAdapter extends YLGsonFeedAdapter<YLVideoJSON.Entry> {

        /**
         * Starts at 0 until selectTab copies the tab index into it.
         */
        public int viewMode;

        public MyAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Switching modes always goes through setAdapter in selectTab, which clears ListView's
            // recycled rows, so a convertView here comes from the current mode's layout.
            if (viewMode == 0) {
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.cell_video, parent, false);
                }

                final YLVideoJSON.Entry entry = getItem(position);
                final ImageView iconImage = (ImageView) convertView.findViewById(R.id.icon);
                final TextView text = (TextView) convertView.findViewById(R.id.text);

                if (entry.content != null && entry.content._src != null && !entry.content._src.isEmpty()) {
                    String imageUrl = entry.content._src;
                    // A thumbnail URL containing "youtube" gets "/0.jpg" appended, e.g. .../vi/abc
                    // becomes .../vi/abc/0.jpg.
                    if (imageUrl.contains("youtube")) {
                        String baseUrl = imageUrl;
                        // 大サイズ画像取得(差し替え)
                        imageUrl = String.format("%s/0.jpg", baseUrl);
                    }
                    YLImageUtil.setImageWithUri(activity, iconImage, imageUrl);
                    iconImage.setVisibility(View.VISIBLE);
                } else {
                    // リサイクルによる画像の再描画を防ぐ
                    iconImage.setVisibility(View.GONE);
                }

                if (entry.title != null && !entry.title.isEmpty()) {
                    text.setText(entry.title);
                    text.setVisibility(View.VISIBLE);
                } else {
                    // リサイクルによる文字の再描画を防ぐ
                    text.setVisibility(View.GONE);
                }

                // Styling is reapplied on every bind because recycled rows may carry state from
                // earlier entries.
                YLCustomView.customListViewCell(activity, convertView);
                YLCustomView.customListViewCellText(activity, text);
            }

            if (viewMode == 1) {
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.cell_video_list, parent, false);
                }

                final YLVideoJSON.Entry entry = getItem(position);
                final ImageView iconImage = (ImageView) convertView.findViewById(R.id.image_view);
                final TextView text = (TextView) convertView.findViewById(R.id.text);

                if (entry.content != null && entry.content._src != null && !entry.content._src.isEmpty()) {
                    String imageUrl = entry.content._src;
                    // YouTubeの場合
                    if (imageUrl.contains("youtube")) {
                        // YouTubeサムネイル画像を取得
                        String baseUrl = imageUrl;
                        // 大サイズ画像取得(差し替え)
                        imageUrl = String.format("%s/0.jpg", baseUrl);
                    }
                    // Loads without a transformation, unlike mode 0, which goes through
                    // YLImageUtil.
                    YLGlideSupport.Companion.with(activity).loadWithDontTransform(imageUrl, iconImage);
                    iconImage.setVisibility(View.VISIBLE);
                } else {
                    // リサイクルによる画像の再描画を防ぐ
                    iconImage.setVisibility(View.GONE);
                }

                if (entry.title != null && !entry.title.isEmpty()) {
                    text.setText(entry.title);
                    text.setVisibility(View.VISIBLE);
                } else {
                    // リサイクルによる文字の再描画を防ぐ
                    text.setVisibility(View.GONE);
                }
                YLCustomView.customListViewCell(activity, convertView);
                YLCustomView.customListViewCellText(activity, text);
            }

            return convertView;
        }

    }

    /**
     * タブボタンのタップに呼応して、表示する動画のリストを切り替えます
     *
     * @param selectedTab 選択されたタブのindex
     */
    public static void selectTab(YLVideoFragment fragment, int selectedTab) {
        // Each child of tabBar is an indicator layout holding one button, and only the chosen
        // button is marked selected so it shows as the active tab.
        for (int i = 0; i < fragment.tabBar.getChildCount(); i++) {
            Button indicator = (Button) fragment.tabBar.getChildAt(i).findViewById(R.id.content_tab_button);
            indicator.setSelected(i == selectedTab);
        }

        fragment.selectedTab = selectedTab;
        // The tab index is used directly as the layout mode: tab 0 gives cell_video and tab 1
        // gives cell_video_list.
        fragment.adapter.viewMode = selectedTab;
        // Setting the same adapter again makes ListView drop rows built with the other layout and
        // rebuild every row, and the list then scrolls back to the top.
        fragment.listView.setAdapter(fragment.adapter);
        fragment.listView.setSelection(0);
    }

    // 未選択の場合はフィードのstyleカテゴリからタブを決定する
    private void updateStyle(ArrayList<YLCategory> categories) {
        int index = 0;
        // Once the user or an earlier load has chosen a tab, that choice wins over the feed's
        // style on later reloads.
        if (selectedTab == initialTab) {
            //選択されているタブがまだ選択されていない
            if (categories != null) {
                for (YLCategory category : categories) {
                    if (category._scheme != null && category._term != null) {
                        // Only the last path segment of the scheme is compared, e.g. scheme
                        // "a/b/style" with term "1" picks tab 1. The first matching category
                        // decides, and if none matches the index stays 0.
                        String[] scheme = category._scheme.split("\\/");
                        String schemeForStyle = scheme[scheme.length - 1];
                        if (schemeForStyle.equals("style")) {
                            index = Integer.parseInt(category._term);
                            break;
                        }
                    }
                }
            }
        } else {
            //選択されているタブが選択済み
            index = selectedTab;
        }
        // Runs even when the tab is unchanged, so each successful load also resets the adapter and
        // scroll position.
        selectTab(this, index);
    }

    /**
     * Screen views are not sent when the fragment's arguments flag it as inside a scroll menu, nor
     * once it is detached and has no activity.
     */
    public static void trackWindowView(YLVideoFragment fragment, String videoListTitle, String videoListId) {

        boolean isInScrollMenu = fragment.getArguments().getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false);
        if(!isInScrollMenu) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                YLAnalytics.sendScreenTrackingForVideoWindow(activity, videoListTitle, videoListId);
            }
        }
    }

    /**
     * Uses the same scroll-menu and detached-activity guards as trackWindowView, but sends a video
     * play event instead of a window view.
     */
    private static void trackVideoPlay(YLVideoFragment fragment, String videoTitle, String videoId) {

        boolean isInScrollMenu = fragment.getArguments().getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false);
        if(!isInScrollMenu) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                YLAnalytics.sendScreenTrackingForVideoPlay(activity, videoTitle, videoId);
            }
        }
    }
}
