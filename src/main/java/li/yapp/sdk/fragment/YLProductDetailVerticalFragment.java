/*
 * Shows the item pages of one product in a vertical RecyclerView that snaps one page at a time.
 * The product arrives as JSON in the "root_entry" argument. reloadData requests its first link and
 * replaces entries, and MyAdapter shows each entry's image. currentPosition tracks the page left
 * fully visible after a scroll. The delegate is told about loads, the focused page and image taps,
 * and each of these calls is skipped while the delegate is null.
 */
package li.yapp.sdk.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import li.yapp.sdk.R;
import li.yapp.sdk.delegate.YLProductDetailItemDelegate;
import li.yapp.sdk.model.gson.fragmented.YLProductDetailJSON;
import li.yapp.sdk.rx.request.RequestObservable;
import li.yapp.sdk.support.YLGlideSupport;
import li.yapp.sdk.util.YLGsonUtil;

/**
 * 商品詳細の1ページ: 引数 "root_entry" の商品の詳細項目を読み込み、縦にページングして表示する。
 * 表示中の項目・読み込み・タップを delegate に伝える。
 */
public class YLProductDetailVerticalFragment extends YLBaseFragment {
    public static final String TAG = YLProductDetailVerticalFragment.class.getSimpleName();

    public YLProductDetailItemDelegate delegate;
    public YLProductDetailJSON.Entry rootEntry;
    /**
     * The list starts empty, so getItemCount is 0 until the first load; each load replaces the
     * whole list.
     */
    public List<YLProductDetailJSON.Entry> entries = new ArrayList<>();
    /**
     * Index of the focused page, kept within entries after each load.
     */
    public int currentPosition = 0;

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public MyAdapter adapter;

    public void setDelegate(YLProductDetailItemDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("root_entry")) {
            // Without this argument rootEntry stays null, and reloadData does nothing.
            rootEntry = YLGsonUtil.gson().fromJson(arguments.getString("root_entry"), YLProductDetailJSON.Entry.class);
        }

        View view = inflater.inflate(R.layout.fragment_product_detail_vertical, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The snap helper makes a scroll come to rest on a single page, so the first completely
        // visible item is the focused one.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The position is measured only when scrolling stops, so pages passed over
                    // mid-fling are not reported. NO_POSITION or the same page sends nothing.
                    int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (position != RecyclerView.NO_POSITION && position != currentPosition) {
                        currentPosition = position;
                        reloadItemData();
                    }
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadData();
    }

    @Override
    public void reloadData() {
        // At least one link is needed, and only the first link's href is requested.
        if (rootEntry == null || rootEntry.link.isEmpty()) {
            return;
        }
        final String url = rootEntry.link.get(0)._href;
        setRequestObservable(new RequestObservable<>(url, YLProductDetailJSON.class,
                json -> {
                    entries = json.feed.entry;
                    // This resets a stale index. With currentPosition 5 and a reload returning 3
                    // entries, the focus goes back to 0.
                    if (currentPosition >= entries.size()) {
                        currentPosition = 0;
                    }
                    // A full change notice is needed because the list object itself was replaced.
                    adapter.notifyDataSetChanged();
                    if (delegate != null) {
                        delegate.productDetailItemDidLoad(url, entries);
                    }
                },
                e -> {
                    // The error snackbar is shown by the parent fragment, which must be a
                    // YLBaseFragment, and its action retries this load.
                    Log.e(TAG, "[reloadData] e.getMessage()=" + e.getMessage(), e);
                    ((YLBaseFragment) getParentFragment()).showReloadDataErrorSnackbar(v -> reloadData());
                }
        ));
    }

    /**
     * 表示中の項目を delegate に伝え直す
     */
    public void reloadItemData() {
        // The bound check keeps an empty list, or an index past its end, from reaching the
        // delegate.
        if (delegate != null && currentPosition < entries.size()) {
            delegate.productDetailItemDidFocus(entries.get(currentPosition), entries.size());
        }
    }

    public class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_product_detail_vertical, parent, false);
            // ViewHolder is abstract, so an empty anonymous subclass holds the cell view.
            return new RecyclerView.ViewHolder(view) {};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final YLProductDetailJSON.Entry entry = entries.get(position);
            ImageView imageView = holder.itemView.findViewById(R.id.image_view);
            YLGlideSupport.Companion.with(YLProductDetailVerticalFragment.this)
                    .fitCenter(entry.getContentImageUrl(), imageView, entry.getContentImageSize(getContext()), true);
            // The listener is set again on each bind, so a recycled cell reports the entry it now
            // shows.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) {
                        delegate.productDetailItemDidClick(entry);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // This reads the current list, which is why each replacement of entries is followed by
            // notifyDataSetChanged.
            return entries.size();
        }
    }
}
