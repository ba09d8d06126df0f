/*
 * Loads the book JSON named by the intent and fills entries and imageUrls. It then asks Glide to
 * download every page into a YLBookReaderActivity$6 target, counting requests and successes in
 * loadedCount. The pager, the seek bar and the thumbnail strip share one page index. The seek bar
 * sets the pager, tapping a thumbnail sets the seek bar, and both recentre the strip on the
 * current thumbnail. onCreate wires all views and listeners before it calls reloadData.
 */
package li.yapp.sdk;

import android.app.Activity;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import li.yapp.sdk.model.gson.fragmented.YLBookSkuJSON;
import li.yapp.sdk.rx.request.RequestObservable;
import li.yapp.sdk.support.YLGlideSupport;

/**
 * 書籍リーダー: 引数 EX_REQUEST_URL の書籍(SKU)JSONの各ページ画像をダウンロードし、ページ送り・シークバー・サムネイルで読ませる。
 * カテゴリー "book?reverse-order" が "1" の書籍は右から左へ読む(最初のページが右端)。
 */
public class YLBookReaderActivity extends YLActivity {
    public static final String TAG = YLBookReaderActivity.class.getSimpleName();
    public static final String EX_REQUEST_URL = "EX_REQUEST_URL";

    /**
     * Set to this in onCreate; the inner adapters use it as the Context for new views and Glide
     * requests.
     */
    public Activity activity;
    public List<YLBookSkuJSON.Entry> entries = new ArrayList<>();
    /** ViewPager の並び順のページ画像URL */
    public List<String> imageUrls = new ArrayList<>();
    /** ダウンロードを頼んだページ数 + ダウンロードできたページ数 */
    public int loadedCount;
    /**
     * Boxed, and unboxed by the page-number ternary, so it must stay non-null; reloadData always
     * assigns a plain true or false.
     */
    public Boolean reverseOrder = false;
    public ViewPager viewPager;
    public PageAdapter adapter;
    public ThumbnailAdapter thumbnailAdapter;
    public HorizontalScrollView scrollView;
    public LinearLayout thumbnails;
    public View controller;
    public SeekBar seekBar;
    public TextView pageNumber;
    public View progressBarBg;
    public boolean firstPage;
    public boolean pageChanged;

    /**
     * Builds a new ImageView for each position and removes it on destroy, with no reuse.
     * isViewFromObject compares by identity because instantiateItem returns the view itself as the
     * page key.
     */
    public class PageAdapter extends PagerAdapter {
        public List<String> imageUrls = new ArrayList<>();

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView page = new ImageView(activity);
            YLGlideSupport.Companion.with(activity).fitCenter(imageUrls.get(position), page);
            // Tapping a page toggles the controller; showing it also recentres the thumbnail
            // strip.
            page.setOnClickListener(v -> {
                if (controller.getVisibility() == View.VISIBLE) {
                    controller.setVisibility(View.GONE);
                } else {
                    showController(YLBookReaderActivity.this);
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * The observer in onCreate builds the strip by calling getView for each position with a null
     * convertView, so each of those calls inflates a fresh thumbnail.
     */
    public class ThumbnailAdapter extends BaseAdapter {
        public List<String> thumbnailUrls = new ArrayList<>();

        @Override
        public int getCount() {
            return thumbnailUrls.size();
        }

        @Override
        public Object getItem(int position) {
            return thumbnailUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView thumbnail = (ImageView) LayoutInflater.from(activity).inflate(R.layout.cell_book_reader_thumbnail, parent, false);
            YLGlideSupport.Companion.with(activity).centerCrop(thumbnailUrls.get(position), thumbnail);
            // Tapping a thumbnail moves the seek bar, whose listener turns the pager; setProgress
            // notifies only when the value actually changes.
            thumbnail.setOnClickListener(v -> seekBar.setProgress(position));
            return thumbnail;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_book_reader);
        activity = this;
        viewPager = findViewById(R.id.view_pager);
        controller = findViewById(R.id.controller);
        pageNumber = findViewById(R.id.page_number);
        seekBar = findViewById(R.id.seek_bar);
        scrollView = findViewById(R.id.scroll_view);
        thumbnails = findViewById(R.id.thumbnails);
        progressBarBg = findViewById(R.id.progress_bar_bg);

        adapter = new PageAdapter();
        viewPager.setAdapter(adapter);
        thumbnailAdapter = new ThumbnailAdapter();
        thumbnailAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                // Rebuilds the whole strip on every change, so child i matches adapter position i,
                // which scrollToThumbnail relies on.
                thumbnails.removeAllViews();
                for (int i = 0; i < thumbnailAdapter.getCount(); i++) {
                    thumbnails.addView(thumbnailAdapter.getView(i, null, thumbnails));
                }
            }
        });
        // サムネイルの並びが決まったら表示中のページのサムネイルを中央へ
        thumbnails.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> scrollToThumbnail());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int count = entries.size();
                // With 10 pages in reverse order, progress 0 shows "10/10" and progress 9 shows
                // "1/10", because pager index 0 holds the last page; forward order shows progress
                // + 1.
                pageNumber.setText(String.format("%d/%d", reverseOrder ? (count - progress) : (progress + 1), count));
                // Progress is the pager index itself; false jumps straight there without animating
                // through the pages in between.
                viewPager.setCurrentItem(progress, false);
                scrollToThumbnail();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
        reloadData();
    }

    @Override
    public void reloadData() {
        new RequestObservable<>(getIntent().getStringExtra(EX_REQUEST_URL), YLBookSkuJSON.class,
                json -> {
                    entries = json.feed.entry;
                    // Only the exact value "1" turns on reverse order; a null or any other value
                    // reads forward.
                    reverseOrder = "1".equals(json.feed.category.getCategoryValue(this, "book?reverse-order"));
                    for (YLBookSkuJSON.Entry entry : entries) {
                        imageUrls.add(entry.getContentImageUrl());
                    }
                    if (reverseOrder) {
                        // Reversing the whole list puts the last page at pager index 0, which
                        // matches the reversed page numbers in onProgressChanged.
                        Collections.reverse(imageUrls);
                    }
                    for (String url : imageUrls) {
                        // Counted once per request here and once more in onResourceReady. For
                        // example, 5 pages with 4 successful downloads give 9, and 2n is reached
                        // only when all n succeed.
                        loadedCount++;
                        Glide.with(this).download(url).listener(new RequestListener<File>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                Log.e(TAG, "[onLoadFailed] model=" + model, e);
                                // Returning false lets Glide carry on with its normal failure
                                // handling and notify the target.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                loadedCount++;
                                return false;
                            }
                        }).into(new YLBookReaderActivity$6(this));
                    }
                },
                e -> {
                    Log.e(TAG, "[reloadData] e.getMessage()=" + e.getMessage(), e);
                    showReloadDataErrorSnackbar();
                }
        ).request(this, getRequestCacheObservable());
    }

    public void scrollToThumbnail() {
        // Child index equals pager index because the observer adds one child per thumbnail in
        // order; getChildAt gives null when no child exists there yet.
        View thumbnail = thumbnails.getChildAt(viewPager.getCurrentItem());
        if (thumbnail != null) {
            // Puts the thumbnail's centre at the middle of the viewport. Left 400, width 100,
            // viewport 300 and no padding give 400 + (100 - 300) / 2 = 300, which shows 300 to 600
            // with the centre at 450; HorizontalScrollView clamps values past either end.
            scrollView.scrollTo(scrollView.getPaddingLeft() + thumbnail.getLeft() + (thumbnail.getWidth() - scrollView.getWidth()) / 2, 0);
        }
    }

    public static void showController(YLBookReaderActivity activity) {
        activity.controller.setVisibility(View.VISIBLE);
        activity.scrollToThumbnail();
    }
}
