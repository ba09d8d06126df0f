/*
 * Shows the stamp cards of a tab in a ViewPager with a row of dot indicators. When the view is
 * created, any query on the tab link is removed and kept as stampEventQuery; the adapter hands it
 * to the fragment of the last page once and then clears it in both the adapter and this fragment.
 * Each resume reloads the card list unless the visible card shows a wait dialog. Fresh, non-cached
 * results replace the cards, select the last page and show a toast when the entry count grew.
 */
package li.yapp.sdk.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;


import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import li.yapp.sdk.R;
import li.yapp.sdk.model.gson.YLLink;
import li.yapp.sdk.model.gson.fragmented.YLStampcardListJSON;
import li.yapp.sdk.rx.request.RequestObservable2;
import li.yapp.sdk.rx.request.StateCacheResponse;
import li.yapp.sdk.util.YLGsonUtil;

public class YLScrollStampcardFragment extends YLBaseFragment {
    public static final String TAG = YLScrollStampcardFragment.class.getSimpleName();

    /**
     * Pager adapter over the JSON links of the stamp cards, stored in reverse feed order.
     */
    public static class MyAdapter extends FragmentPagerAdapter {
        public List<YLLink> cards;
        public String stampEventQuery;
        public RemoveStampEventQueryListener listener;

        public MyAdapter(FragmentManager fm, String stampEventQuery, RemoveStampEventQueryListener listener) {
            super(fm);
            cards = new ArrayList<>();
            this.stampEventQuery = stampEventQuery;
            this.listener = listener;
        }

        /**
         * Flattens each entry's links, keeping those of type application/json with a non-empty
         * href, collects them with a blocking call and reverses the list. Example: entries E1 with
         * JSON link L1 and E2 with an HTML link and JSON link L2 give [L1, L2], which becomes [L2,
         * L1]. An entry with two matching links yields two pages.
         */
        public void setCards(YLStampcardListJSON json) {
            cards = Observable
                .fromIterable(json.feed.entry)
                .flatMap(new Function<YLStampcardListJSON.Entry, ObservableSource<YLLink>>() {
                    @Override
                    public ObservableSource<YLLink> apply(YLStampcardListJSON.Entry entry) throws Exception {
                        return Observable
                            .fromIterable(entry.link)
                            .filter(new Predicate<YLLink>() {
                                @Override
                                public boolean test(YLLink link) throws Exception {
                                    return link._type.equals("application/json");
                                }
                            })
                            .filter(new Predicate<YLLink>() {
                                @Override
                                public boolean test(YLLink link) throws Exception {
                                    return !link._href.isEmpty();
                                }
                            });
                    }
                })
                .toList()
                .blockingGet();
            // After reversal the first feed entry's link is last, which is the page updateCards
            // selects.
            Collections.reverse(cards);
        }

        @Override
        public int getCount() {
            return cards.size();
        }

        @Override
        public Fragment getItem(int position) {
            YLLink link = cards.get(position);
            RecentStampcardFragment fragment;
            // The event query goes only to the last page, and only the first time getItem builds
            // it. Clearing it here and through the listener means fragments built later, or after
            // a reload, get null.
            if (position == cards.size() - 1 && stampEventQuery != null) {
                fragment = RecentStampcardFragment.newInstance(link, stampEventQuery);
                stampEventQuery = null;
                if (listener != null) {
                    listener.removeStampEventQuery();
                }
            } else {
                fragment = RecentStampcardFragment.newInstance(link, null);
            }
            return fragment;
        }
    }

    public LayoutInflater inflater;
    public ViewPager viewPager;
    public LinearLayout pageControl;
    public MyAdapter adapter;
    /**
     * Holds the query taken from the tab link until the last card's fragment consumes it; null
     * afterwards.
     */
    public String stampEventQuery = null;
    /**
     * Clears this fragment's copy, so a later onCreateView does not restore the query; the query
     * has also been removed from the href.
     */
    public RemoveStampEventQueryListener removeStampEventQueryListener = new RemoveStampEventQueryListener() {
        @Override
        public void removeStampEventQuery() {
            stampEventQuery = null;
        }
    };

    public RequestObservable2<YLStampcardListJSON> stampcardObservable;

    /**
     * One RequestObservable2 is created per fragment and reused by every reloadData call.
     */
    public YLScrollStampcardFragment() {
        stampcardObservable = new RequestObservable2<>(YLStampcardListJSON.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;

        View view = inflater.inflate(R.layout.fragment_scroll_stampcard, container, false);
        viewPager = view.findViewById(R.id.view_pager);
        pageControl = view.findViewById(R.id.page_control);
        // Example: an href with query k=v leaves stampEventQuery as k=v and the href without that
        // query. A later call finds no query and stores null.
        if (stampEventQuery == null) {
            Uri uri = Uri.parse(this.tabbarLink._href);
            String query = uri.getQuery();
            if (query != null) {
                // クエリを無視して再表示する時のためにクエリを除去
                this.tabbarLink._href = uri.buildUpon().clearQuery().toString();
            }
            stampEventQuery = query;
        }

        adapter = new MyAdapter(getFragmentManager(), stampEventQuery, removeStampEventQueryListener);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Rebuilds the dots whenever the user lands on a page.
                updatePageControl(YLScrollStampcardFragment.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // 表示中のカードが待機ダイアログを表示している間は再読み込みしない
        if (adapter.getCount() > 0) {
            // instantiateItem returns the fragment already made for the current page; the check
            // runs only when there is at least one card.
            YLStampcardFragment fragment = (YLStampcardFragment) adapter.instantiateItem(viewPager, viewPager.getCurrentItem());
            if (fragment.existsWaitDialog()) {
                return;
            }
        }

        this.reloadData();
    }

    @Override
    public void reloadData() {
        this.stampcardObservable.bind(this.tabbarLink._href, new Consumer<StateCacheResponse<YLStampcardListJSON>>() {
            @Override
            public void accept(StateCacheResponse<YLStampcardListJSON> response) throws Exception {
                FragmentActivity activity = YLScrollStampcardFragment.this.getActivity();
                // A null activity means the fragment is detached, so the response is dropped.
                if (activity == null) {
                    return;
                }
                // Cached responses are ignored, so only fresh data replaces the cards.
                if (!response.isCache) {
                    YLStampcardListJSON json = (YLStampcardListJSON) response.json;
                    showStampcards(YLScrollStampcardFragment.this, activity, json);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                Log.e(TAG, "[reloadData] e.getMessage()=" + e.getMessage(), e);
                showReloadDataErrorSnackbar();
            }
        });
        this.setRequestObservable(this.stampcardObservable);
    }

    public static void showStampcards(YLScrollStampcardFragment fragment, Context context, YLStampcardListJSON json) {
        // Delegates to updateCards; the context argument is not read.
        fragment.updateCards(json);
    }

    /**
     * Clears the indicator row and rebuilds it for the given page. Example: with three pages,
     * position 0 gives three dots with the first highlighted, while position 2, the last page,
     * hides the row. INVISIBLE keeps the row's space in the layout.
     */
    public static void updatePageControl(YLScrollStampcardFragment fragment, int position) {
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.pageControl.removeAllViews();
        int pagerCount = fragment.adapter.getCount();

        // 最後のページではPageControlを隠す
        if (position == pagerCount - 1) {
            fragment.pageControl.setVisibility(View.INVISIBLE);
        } else {
            fragment.pageControl.setVisibility(View.VISIBLE);
            for (int i = 0; i < pagerCount; i++) {
                ImageView imageView = (ImageView) fragment.inflater.inflate(R.layout.stampcard_page_control_circle, fragment.pageControl, false);
                if (i == position) {
                    imageView.setImageDrawable(fragment.getResources().getDrawable(R.drawable.stampcard_page_control_circle_on));
                }
                fragment.pageControl.addView(imageView);
            }
        }
    }

    /**
     * Compares the new entry count with the current page count before replacing the cards.
     * Example: two pages and three entries trigger the toast. The first load starts with zero
     * pages and never shows it.
     */
    public final void updateCards(YLStampcardListJSON json) {
        boolean isStampAdded = false;
        if (adapter.getCount() > 0 && json.feed.entry.size() > adapter.getCount()) {
            // カードが増えた場合はトーストで通知する
            isStampAdded = true;
        }
        adapter.setCards(json);
        adapter.notifyDataSetChanged();
        // Selects the last page, which holds the first feed entry after the reversal in setCards.
        viewPager.setCurrentItem(adapter.getCount() - 1);
        if (isStampAdded) {
            Toast.makeText(getActivity(), R.string.message_stampcard_added_new_card, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * newInstance stores the link as JSON under "link" and adds the event query only when it is
     * non-null.
     */
    public static class RecentStampcardFragment extends YLStampcardFragment {
        public static Gson gson = YLGsonUtil.gson();

        public static RecentStampcardFragment newInstance(YLLink link, String stampEventQuery) {
            Bundle b = new Bundle();
            b.putString("link", gson.toJson(link));
            if (stampEventQuery != null) {
                b.putString("BUNDLE_KEY_STAMP_EVENT_QUERY", stampEventQuery);
            }
            RecentStampcardFragment f = new RecentStampcardFragment();
            f.setArguments(b);
            return f;
        }
    }

    public interface RemoveStampEventQueryListener {
        void removeStampEventQuery();
    }
}
