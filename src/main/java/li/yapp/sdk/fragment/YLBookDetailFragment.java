/*
 * Shows one book. Each onResume requests the JSON at tabbarLink._href through
 * setRequestObservable, and the success callback fills the title, authors, summary and cover from
 * the first entry of the feed. One click listener on both the cover and the read button opens
 * YLBookReaderActivity with that entry's link. A failed request is logged and reported with the
 * reload snackbar.
 */
package li.yapp.sdk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import li.yapp.sdk.R;
import li.yapp.sdk.YLBookReaderActivity;
import li.yapp.sdk.model.gson.fragmented.YLBookDetailJSON;
import li.yapp.sdk.rx.request.RequestObservable;
import li.yapp.sdk.support.YLGlideSupport;
import li.yapp.sdk.view.YLCustomView;

/**
 * 書籍詳細: 引数 "link" の書籍詳細JSONを読み込み、表紙・タイトル・著者・概要を表示する。表紙か「読む」をタップすると書籍のページ(リンク先の書籍(SKU)JSON)をリーダーで開く。
 */
public class YLBookDetailFragment extends YLBaseFragment {
    public static final String TAG = YLBookDetailFragment.class.getSimpleName();

    /**
     * These are set in onCreateView, which runs before onResume starts the request, so the
     * callback can write to them.
     */
    public ImageView coverImage;
    public View readButton;
    public TextView titleText;
    public TextView authorText;
    public TextView summaryText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_detail, container, false);
        YLCustomView.customFragmentView(this, view);

        coverImage = view.findViewById(R.id.image_view);
        readButton = view.findViewById(R.id.readButton);
        titleText = view.findViewById(R.id.titleText);
        authorText = view.findViewById(R.id.authorText);
        summaryText = view.findViewById(R.id.summaryText);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The data loads again on every resume, so returning to the screen refreshes it.
        reloadData();
    }

    @Override
    public void reloadData() {
        setRequestObservable(new RequestObservable<>(tabbarLink._href, YLBookDetailJSON.class,
                json -> {
                    // The result is skipped when the fragment has no activity, since
                    // authorsWithComma and the reader intent both need one. It is also skipped
                    // when the feed has no entries.
                    if (getActivity() == null || json.feed.entry.isEmpty()) {
                        return;
                    }
                    final YLBookDetailJSON.Entry entry = json.feed.entry.get(0);

                    titleText.setText(entry.title);
                    authorText.setText(entry.authorsWithComma(getActivity()));
                    summaryText.setText(entry.summary);
                    YLGlideSupport.Companion.with(this).fitCenter(entry.getContentImageUrl(), coverImage);
                    // The listener captures this entry; each successful reload puts a new listener
                    // on both views.
                    View.OnClickListener read = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), YLBookReaderActivity.class);
                            // The reader receives only the entry's URL link, under EX_REQUEST_URL.
                            intent.putExtra(YLBookReaderActivity.EX_REQUEST_URL, entry.getUrlLink());
                            startActivity(intent);
                        }
                    };
                    coverImage.setOnClickListener(read);
                    readButton.setOnClickListener(read);
                },
                e -> {
                    // The view is left as it was, and the snackbar is the only sign of the
                    // failure.
                    Log.e(TAG, "[reloadData] e.getMessage()=" + e.getMessage(), e);
                    showReloadDataErrorSnackbar();
                }
        ));
    }
}
