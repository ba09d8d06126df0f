/*
 * Shows the feed's entries as a vertical list of images whose rows fade in one after another and
 * share one row height, chosen so all rows fill the height measured for the list, with a floor of
 * 40 scaled dp. onCreateView parses the "feed" argument into entries. onActivityCreated builds the
 * adapter, computes itemHeight and only then adds the entries, because getView reads itemHeight
 * for every row. A tapped row follows its entry's first link: links on the API endpoint's host are
 * redirected inside the app, and other links are handed to another app with ACTION_VIEW.
 */
package li.yapp.sdk.fragment.home;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import java.util.List;

import javax.inject.Inject;

import li.yapp.sdk.R;
import li.yapp.sdk.application.YLApplication;
import li.yapp.sdk.model.YLRedirectConfig;
import li.yapp.sdk.model.gson.YLCommonEntry;
import li.yapp.sdk.model.gson.YLLink;
import li.yapp.sdk.model.gson.fragmented.YLHomeJSON;
import li.yapp.sdk.rx.request.RequestCacheObservable;
import li.yapp.sdk.support.YLGlideSupport;
import li.yapp.sdk.util.YLAPIUtil;
import li.yapp.sdk.util.YLGsonUtil;
import li.yapp.sdk.view.YLCustomView;

import okhttp3.OkHttpClient;

/**
 * ホーム「fade」: エントリーの画像を縦に並べ、上から順にフェードインさせる
 */
public class YLHomeVerticalFragment extends Fragment {

    /**
     * Set from the "feed" argument in onCreateView. Its order is the row order, since
     * onActivityCreated adds entries to the adapter in this order and the click handler looks them
     * up by the clicked position.
     */
    public List<YLHomeJSON.Entry> entries;

    /**
     * Builds each row from cell_home_list. A fade-in starts only when a row is freshly inflated,
     * so recycled rows appear without animating again.
     */
    public class HomeListItemAdapter extends ArrayAdapter<YLHomeJSON.Entry> {

        public HomeListItemAdapter(Context context, int resource) {
            super(context, resource);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            RelativeLayout v = (RelativeLayout) convertView;
            if (convertView == null) {
                LayoutInflater inflater = getActivity().getLayoutInflater();
                v = (RelativeLayout) inflater.inflate(R.layout.cell_home_list, parent, false);
                int start;
                // Stagger the fade by position: row 3 waits 900 ms and row 7 waits 2100 ms. Every
                // row from position 8 on waits a flat 2400 ms, so the delay stops growing.
                if (position < 8) {
                    start = position * 300;
                } else {
                    start = 2400;
                }
                AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
                animation.setDuration(500);
                // Fill-before applies the starting alpha of 0 during the start offset. A delayed
                // row therefore stays hidden until its own fade begins, instead of showing and
                // then jumping to transparent.
                animation.setFillEnabled(true);
                animation.setFillBefore(true);
                animation.setStartOffset(start);
                v.startAnimation(animation);
            }
            YLHomeJSON.Entry entry = getItem(position);
            String imageurl = entry.content._src;
            if (!imageurl.isEmpty()) {
                ImageView imageView = v.findViewById(R.id.image_view);
                YLGlideSupport.Companion.with(getActivity()).centerCrop(imageurl, imageView);
            }
            // Each row, new or recycled, is forced to the shared itemHeight computed in
            // onActivityCreated.
            ViewGroup.LayoutParams params = v.getLayoutParams();
            params.height = itemHeight;
            v.setLayoutParams(params);

            return v;
        }
    }

    @Inject
    public OkHttpClient client;

    @Inject
    public RequestCacheObservable requestCacheObservable;

    public HomeListItemAdapter adapter;

    /**
     * リスト各行の高さ。起動時に算出する。
     */
    public int itemHeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The second inject call fills the dependencies of the requestCacheObservable that the
        // first call just injected, so the two calls must stay in this order.
        super.onCreate(savedInstanceState);
        ((YLApplication) getActivity().getApplication()).getApplicationComponent().inject(this);
        ((YLApplication) getActivity().getApplication()).getApplicationComponent().inject(requestCacheObservable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null && args.containsKey("feed")) {
            Gson gson = YLGsonUtil.gson();
            YLHomeJSON.Feed feed = gson.fromJson(args.getString("feed"), YLHomeJSON.Feed.class);
            this.entries = feed.entry;
        }
        View parent = inflater.inflate(R.layout.fragment_home_horizontal, container, false);
        YLCustomView.customFragmentView(this, parent);
        return parent;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ListView listview = getView().findViewById(R.id.home_list);
        adapter = new HomeListItemAdapter(getActivity(), 0);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
                YLCommonEntry entry = entries.get(position);
                List<YLLink> link = entry.link;

                FragmentActivity activity = getActivity();
                // Only the first link counts. A click does nothing when there is no host activity,
                // no link, or an empty href.
                if (activity != null && link.size() > 0 && !link.get(0)._href.isEmpty()) {
                    Uri href = Uri.parse(link.get(0)._href);
                    // API と同じホストならアプリ内で遷移、それ以外は端末のアプリで開く
                    if (href.getHost() != null && href.getHost().equals(YLAPIUtil.endpoint(activity).getHost())) {
                        // Besides the tapped entry, the whole entry list is passed as JSON under
                        // "list_items".
                        YLRedirectConfig.from(activity, requestCacheObservable).entry(entry).putBundle("list_items", YLGsonUtil.gson().toJson(entries)).redirect();
                    } else {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, href));
                        } catch (ActivityNotFoundException e) {
                            // 対応するアプリが無い
                        }
                    }
                }
            }
        });

        // 全エントリーが画面に収まる高さ (最低 40dp)
        View fragment = getActivity().findViewById(R.id.fragment_home_base_layout);
        int items = entries.size();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Measure the list exactly at the base layout's measured size, so getMeasuredHeight is
        // known before the list is laid out. This relies on that layout having been measured
        // already.
        listview.measure(View.MeasureSpec.makeMeasureSpec(fragment.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(fragment.getMeasuredHeight(), View.MeasureSpec.EXACTLY));
        itemHeight = 0;
        if (items > 0) {
            // Each row gets an equal share of the height left after one divider per row. For
            // example, a 1000 px list with 4 rows and 2 px dividers gives (1000 - 8) / 4 = 248 px
            // per row.
            int divider = listview.getDividerHeight() * items;
            itemHeight = (listview.getMeasuredHeight() - divider) / items;
        }
        // Raise rows to at least 40 scaled dp; with scaledDensity 3 that is 120 px. With no
        // entries the height above stays 0, so this floor always applies.
        if (itemHeight < (40 * metrics.scaledDensity)) {
            itemHeight = (int) (40 * metrics.scaledDensity);
        }

        for (YLHomeJSON.Entry entry : entries) {
            adapter.add(entry);
        }
        adapter.notifyDataSetChanged();
    }
}
