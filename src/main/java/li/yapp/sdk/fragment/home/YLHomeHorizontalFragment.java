/*
 * Shows the feed entries as a vertical list whose rows slide in from the right with staggered
 * delays. Each row is sized so that all entries share the height of the home container, with a
 * floor of 40 scaled pixels. onCreateView parses the entries from the "feed" argument, and
 * onActivityCreated measures the list, computes the row height and only then fills the adapter. A
 * tapped entry whose link host matches the API host is redirected inside the app along with the
 * whole list, and any other link is handed to the system through an ACTION_VIEW intent.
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
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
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
import li.yapp.sdk.model.gson.YLEntry;
import li.yapp.sdk.model.gson.YLLink;
import li.yapp.sdk.model.gson.fragmented.YLHomeJSON;
import li.yapp.sdk.rx.request.RequestCacheObservable;
import li.yapp.sdk.support.YLGlideSupport;
import li.yapp.sdk.util.YLAPIUtil;
import li.yapp.sdk.util.YLGsonUtil;
import li.yapp.sdk.view.YLCustomView;

import okhttp3.OkHttpClient;

public class YLHomeHorizontalFragment extends Fragment {

    public List<YLHomeJSON.Entry> entries;

    public class HomeListItemAdapter extends ArrayAdapter<YLHomeJSON.Entry> {

        public HomeListItemAdapter(Context context, int resource) {
            super(context, resource);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            RelativeLayout v = (RelativeLayout) convertView;
            // The slide-in runs only when a row is newly inflated, so recycled rows do not animate
            // again.
            if (convertView == null) {
                LayoutInflater inflater = getActivity().getLayoutInflater();
                v = (RelativeLayout) inflater.inflate(R.layout.cell_home_list, parent, false);
                int start;
                // The start delay grows 300 ms per row and is capped at 2400 ms: row 3 waits 900
                // ms, and row 10 waits 2400 ms.
                if (position < 8) {
                    start = position * 300;
                } else {
                    start = 2400;
                }
                // The row starts two of its own widths to the right and moves to its resting place
                // over 500 ms; the overshoot makes it pass that point briefly before settling, and
                // fill-after keeps the final position.
                TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 2.0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
                animation.setDuration(500);
                animation.setInterpolator(new OvershootInterpolator());
                AnimationSet anime = new AnimationSet(false);
                anime.addAnimation(animation);
                anime.setFillEnabled(true);
                anime.setFillAfter(true);
                anime.setStartOffset(start);
                v.startAnimation(anime);
            }
            YLHomeJSON.Entry entry = getItem(position);
            String imageurl = entry.content._src;
            // Image loading is skipped when the source is empty.
            if (!imageurl.isEmpty()) {
                ImageView imageView = v.findViewById(R.id.image_view);
                YLGlideSupport.Companion.with(getActivity()).centerCrop(imageurl, imageView);
            }
            ViewGroup.LayoutParams params = v.getLayoutParams();
            // Every row takes the height computed in onActivityCreated, which is set before any
            // entry is added to the adapter.
            params.height = itemHeight;
            v.setLayoutParams(params);

            return v;
        }
    }

    @Inject
    public OkHttpClient client;

    @Inject
    public RequestCacheObservable requestCacheObservable;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle args = getArguments();
        // Without a "feed" argument, entries stays null.
        if (args != null && args.containsKey("feed")) {
            String json = args.getString("feed");
            Gson gson = YLGsonUtil.gson();
            YLHomeJSON.Feed feed = gson.fromJson(json, YLHomeJSON.Feed.class);
            // Entry
            this.entries = feed.entry;
        }
        View parent = inflater.inflate(R.layout.fragment_home_horizontal, container, false);
        YLCustomView.customFragmentView(this,parent);
        return parent;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((YLApplication) getActivity().getApplication()).getApplicationComponent().inject(this);
        ((YLApplication) getActivity().getApplication()).getApplicationComponent().inject(requestCacheObservable);

    }

    /**
     * リスト各行の高さ。起動時に算出する。
     */
    public int itemHeight;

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
                // A tap does nothing unless the activity is still attached and the first link has
                // a non-empty href.
                if(activity!=null && link.size()>0 && !link.get(0)._href.isEmpty()){
                    Uri href = Uri.parse(link.get(0)._href);
                    /**
                     * API と同じホスト、host==null は電話連携などの端末起動系
                     */
                    if(href.getHost()!=null && href.getHost().equals(YLAPIUtil.endpoint(activity).getHost())){
                        // -- 自分のアプリの中
                        YLRedirectConfig.from(activity,requestCacheObservable).entry(entry).putBundle("list_items",YLGsonUtil.gson().toJson(entries)).redirect();
                    }else{
                        // -- 外部アプリ
                        Intent intent = new Intent(Intent.ACTION_VIEW,href);
                        // When no installed app can handle the intent, the tap is silently
                        // ignored.
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // 対応するアプリが無い
                        }
                    }
                }

            }
        });

        // The home base container in the activity supplies the width and height the list is
        // measured against.
        View fragment = getActivity().findViewById(R.id.fragment_home_base_layout);


        int items = entries.size();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Measuring the list at exactly the container size gives the height that the rows are
        // spread across.
        listview.measure(View.MeasureSpec.makeMeasureSpec(fragment.getMeasuredWidth(),View.MeasureSpec.EXACTLY)
                , View.MeasureSpec.makeMeasureSpec(fragment.getMeasuredHeight(),View.MeasureSpec.EXACTLY));
        itemHeight = 0;
        // The dividers are subtracted before dividing: a 1000 px list with 2 px dividers and 4
        // entries gives (1000 - 8) / 4 = 248 px per row.
        if (items > 0) {
            int divider = listview.getDividerHeight() * items;
            itemHeight = (listview.getMeasuredHeight() - divider) / items;
        }
        // A height of 0 (no entries) or a very small share is raised to 40 scaled pixels, which is
        // 120 px at a scaled density of 3.
        if (itemHeight < (40 * metrics.scaledDensity)) {
            itemHeight = (int) (40 * metrics.scaledDensity);
        }

        // Entries are added only after itemHeight is set, so each row built by getView gets the
        // final height.
        for (YLHomeJSON.Entry entry : entries) {
            adapter.add(entry);
        }
        adapter.notifyDataSetChanged();
    }

    public HomeListItemAdapter adapter;


}
