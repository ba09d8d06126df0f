/*
 * Shows a photo feed as rows of three thumbnails in a ListView, fetched from the tab's link each
 * time the fragment resumes. onCreateView builds the list and its adapter, then reloadData
 * requests the feed as YLPhotoDetailJSON, derives gridStyle from a "style" category, hands the
 * entries to the adapter and sends screen tracking. The adapter maps each row to three consecutive
 * entries, and a tap redirects with the whole entry list as JSON plus the tapped index. gridStyle
 * is state shared with the adapter, so it is set before the rows are redrawn.
 */
package li.yapp.sdk.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;


import li.yapp.sdk.R;
import li.yapp.sdk.adapter.YLGsonFeedAdapter;
import li.yapp.sdk.model.YLAnalytics;
import li.yapp.sdk.model.YLRedirectConfig;
import li.yapp.sdk.model.gson.YLCategory;
import li.yapp.sdk.model.gson.fragmented.YLPhotoDetailJSON;
import li.yapp.sdk.rx.request.RequestObservable;
import li.yapp.sdk.support.YLGlideSupport;
import li.yapp.sdk.util.YLGsonUtil;
import li.yapp.sdk.view.YLCustomView;

public class YLPhotoDetailFragment extends YLBaseFragment {

    public ListView listView;
    public MyAdapter adapter;

    /**
     * Passed to the image loader for every thumbnail; it stays false until a feed with a style
     * category arrives and keeps its last value if a later feed has none.
     */
    public boolean gridStyle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_photo, container, false);

        YLCustomView.customFragmentView(this,v);

        this.adapter = new MyAdapter(this);
        this.listView = v.findViewById(R.id.list);
        this.listView.setAdapter(this.adapter);
        // No dividers, so rows touch and spacing comes only from each cell's padding.
        this.listView.setDividerHeight(0);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetching on every resume refreshes the feed whenever the fragment comes back to the
        // foreground.
        reloadData();
    }

    @Override
    public void reloadData() {
        setRequestObservable( new RequestObservable<>(
                tabbarLink._href, YLPhotoDetailJSON.class,
                response -> {
                    for (YLCategory cat : response.feed.category) {
                        // Only categories whose scheme ends in the path segment "style" count; if
                        // several match, the last one wins.
                        String[] schemeString = cat._scheme.split("\\/");
                        String last = schemeString[schemeString.length - 1];
                        if (last.equals("style")) {
                            // The lowest bit of the term picks the style: term "3" gives 3 & 1 =
                            // 1, so gridStyle is false, while term "2" gives 0, so it is true.
                            int styleCode = Integer.parseInt(cat._term);
                            gridStyle = true;
                            if ((styleCode & 0x01) > 0) {
                                gridStyle = false;
                            }
                        }
                    }

                    // Entries are set before notifying so that redrawn rows read the new list and
                    // the gridStyle just computed.
                    getAdapter(this).setListItems(response.feed.entry);
                    getAdapter(this).notifyDataSetChanged();

                    String title = response.feed.title;
                    String path = response.feed.id;

                    FragmentActivity activity = getActivity();
                    // If the fragment has been detached by the time the response arrives, the list
                    // is still updated but tracking is skipped.
                    if (activity == null) {
                        return;
                    }

                    YLAnalytics.sendScreenTrackingForPhotoMaster(activity, title, path);
                },
                e -> {
                    Log.e("YLPhotoDetailFragment", "[reloadData] e.getMessage()=" + e.getMessage(), e);
                    showReloadDataErrorSnackbar();
                }
        ));

    }

    /**
     * Returns null if called before onCreateView has created the adapter.
     */
    public static MyAdapter getAdapter(YLPhotoDetailFragment fragment) {
        return fragment.adapter;
    }

    public class MyAdapter extends YLGsonFeedAdapter<YLPhotoDetailJSON.Entry> {

        public YLBaseFragment fragment;

        public MyAdapter(YLBaseFragment fragment) {
            super(fragment.getActivity());
            this.fragment = fragment;
        }

        @Override
        public int getCount() {
            // Each row holds three entries, so the row count is size / 3 rounded up: 7 entries
            // give 7 % 3 = 1, then 7 / 3 = 2 plus 1, so 3 rows.
            int size = listItems.size();
            if (size % 3 == 0) {
                return size / 3;
            } else {
                return (int) (Math.floor(size / 3) + 1);
            }
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            final int marginWidth = (int) YLPhotoDetailFragment.this.getActivity().getResources().getDimension(R.dimen.photo_collection_margin);

            View v;
            final ImageView[] imgViews = new ImageView[3];
            if (convertView == null) {
                v = inflater.inflate(R.layout.cell_photo_collection, parent, false);
                // Padding is set only when a cell is inflated, and the bottom margin is added only
                // if that row is the last one.
                v.setPadding(marginWidth, marginWidth, marginWidth, (getCount() - 1) == position ? marginWidth : 0);

                imgViews[0] = v.findViewById(R.id.photo_0);
                imgViews[1] = v.findViewById(R.id.photo_1);
                imgViews[2] = v.findViewById(R.id.photo_2);

                // Custom styling runs only for newly inflated cells, because recycled ones already
                // carry it.
                YLCustomView.customCollectionView(YLPhotoDetailFragment.this.getActivity(),imgViews);
            } else {
                v = convertView;

                imgViews[0] = v.findViewById(R.id.photo_0);
                imgViews[1] = v.findViewById(R.id.photo_1);
                imgViews[2] = v.findViewById(R.id.photo_2);
            }

            for (int i = 0; i < imgViews.length; i++) {
                final ImageView imgView = imgViews[i];

                // Clearing and hiding first stops a recycled cell from showing an earlier row's
                // photo, and slots with no entry stay invisible but still take up their width.
                imgView.setImageDrawable(null);
                imgView.setVisibility(View.INVISIBLE);

                // Row 2, slot 1 reads entry 2 * 3 + 1 = 7; a null result leaves the slot hidden.
                final YLPhotoDetailJSON.Entry entry = (YLPhotoDetailJSON.Entry) getItem(position * 3 + i);

                if (entry != null) {
                    imgView.setVisibility(View.VISIBLE);

                    YLGlideSupport.Companion.with(activity).loadChoosedRectangleSquare(
                            entry.content._src,
                            imgView,
                            entry.getContentImageSize(activity),
                            true,
                            gridStyle);
                    // i is copied into a final local so the click listener captures this slot's
                    // column.
                    final int column = i;
                    imgView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Sends the full list and the tapped entry's absolute index, so
                            // tapping row 1, column 2 passes "5".
                            YLRedirectConfig.from(fragment)
                                    .entry(entry)
                                    .putBundle("list_items", YLGsonUtil.gson().toJson(listItems))
                                    .putBundle("index", Integer.toString(position * 3 + column))
                                    .redirect();
                        }
                    });

                }
            }

            return v;
        }

    } //end MyAdapter
}
