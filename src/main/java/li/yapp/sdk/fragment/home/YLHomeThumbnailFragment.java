/*
 * Shows the home feed's entries either as a grid of image thumbnails or as a list of
 * icon-and-title rows, with layout settings read from the feed's categories. onCreateView decodes
 * the feed from the arguments and takes each setting from a category whose scheme URI fragment
 * names it. It then picks an adapter by a style bit. When a parent fragment supplies a container,
 * it adds its view into that container and returns the container. onResume hands the entries to
 * the adapter and, once per fragment instance, fades an instruction image in and out. Grid taps go
 * to a parent listener with the entry index; list taps redirect through the entry's link.
 */
package li.yapp.sdk.fragment.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import li.yapp.sdk.R;
import li.yapp.sdk.application.YLApplication;
import li.yapp.sdk.fragment.YLBaseFragment;
import li.yapp.sdk.model.YLRedirectConfig;
import li.yapp.sdk.model.gson.YLCategory;
import li.yapp.sdk.model.gson.YLEntry;
import li.yapp.sdk.model.gson.YLLink;
import li.yapp.sdk.model.gson.fragmented.YLHomeJSON;
import li.yapp.sdk.support.YLGlideSupport;
import li.yapp.sdk.util.YLGsonUtil;
import li.yapp.sdk.util.YLImageUtil;
import li.yapp.sdk.view.YLCustomView;

public class YLHomeThumbnailFragment extends YLBaseFragment {
    /**
     * Lets onResume pass entries to whichever adapter onCreateView chose without knowing its type.
     */
    public abstract class MyBaseAdapter extends BaseAdapter {
        public abstract void setEntries(List<YLHomeJSON.Entry> entries);
    }

    public YLHomeThumbnailFragment() {
    }

    public YLHomeJSON.Feed feed;
    public MyBaseAdapter adapter;
    public ListView listView;
    public ImageView infoImage;

    /**
     * Bit 0x2 selects the grid; no other bit is read here.
     */
    public int style;
    /**
     * Thumbnails per grid row. The grid adapter divides by it and sizes rows with it, so grid mode
     * needs a positive value from the feed.
     */
    public int columns;
    /**
     * Spacing in dp, converted to pixels in the grid adapter's getView.
     */
    public int margin;
    /**
     * Height-to-width ratio of a grid cell. 0, the value when the category is absent, means each
     * row is sized from its images' own proportions.
     */
    public float aspectRatio;
    public String pinchInstructionUrl;

    /**
     * Container supplied by a ParentViewGetter parent; when set, onCreateView adds its view to it
     * and returns the container in its place.
     */
    public ViewGroup parentView;

    /**
     * Limits the instruction animation to the first onResume of this instance.
     */
    public boolean instructionShown = false;

    /**
     * Implemented by a parent fragment to receive grid thumbnail taps; position is the entry
     * index, not the row.
     */
    public interface OnThumbnailButtonClickListener {
        void onThumbnailButtonClick(View view, int position);
    }
    public OnThumbnailButtonClickListener buttonClickListener;

    public interface ParentViewGetter {
        ViewGroup getParentView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_flip_thumbnail, container, false);
        YLCustomView.customFragmentView(this, view);

        if(getParentFragment() instanceof ParentViewGetter) {
            parentView = ((ParentViewGetter)getParentFragment()).getParentView();
        }

        if(getParentFragment() instanceof OnThumbnailButtonClickListener) {
            buttonClickListener = (OnThumbnailButtonClickListener)getParentFragment();
        }

        Bundle bundle = getArguments();

        if(bundle != null) {
            feed = YLGsonUtil.gson().fromJson(bundle.getString("feed"), YLHomeJSON.Feed.class);

            // Each category acts as a key/value setting: the fragment part of its scheme URI is
            // the key and its term is the value. Categories without a scheme or fragment, and
            // unmatched keys, are skipped.
            if(feed.category != null) {
                for(YLCategory category : feed.category) {
                    String term = category._term;
                    if(category._scheme == null) continue;
                    Uri uri = Uri.parse(category._scheme);
                    String fragment = uri.getFragment();
                    if(fragment == null) continue;

                    if(fragment.equals("!/instruction?pinch-open")) {
                        pinchInstructionUrl = term;
                    }

                    if(fragment.equals("!/home?style")) {
                        // parseInt and parseFloat throw NumberFormatException when the term is not
                        // a number.
                        style = Integer.parseInt(term);
                    }

                    if(fragment.equals("!/appearance?margin")) {
                        margin = Integer.parseInt(term);
                    }

                    if(fragment.equals("!/appearance?number-of-columns")) {
                        columns = Integer.parseInt(term);
                    }

                    if(fragment.equals("!/appearance?aspect-ratio")) {
                        aspectRatio = Float.parseFloat(term);
                    }
                }
            }
        }

        infoImage = (ImageView)view.findViewById(R.id.infoImageView);
        infoImage.setVisibility(View.GONE);
        listView = (ListView)view.findViewById(R.id.list);
        // For example, style 3 gives 3 & 2 = 2 and selects the grid; style 1 gives 0 and selects
        // the list.
        if((style & 0x2) > 0) {
            adapter = new ThumbnailAdapter(getActivity());
            listView.setAdapter(adapter);
            // Grid spacing comes from cell padding instead of list dividers.
            listView.setDividerHeight(0);
        }else {
            adapter = new ListAdapter(this);
            listView.setAdapter(adapter);
        }

        infoImage.setVisibility(View.GONE);

        if(parentView != null) {
            // spot instruction before insert to parent view
            if(pinchInstructionUrl != null) {
                // Only loads and shows the image here; onResume hides it again and controls when
                // it appears.
                YLImageUtil.setImageWithUri(getActivity(), infoImage, pinchInstructionUrl);
                infoImage.setVisibility(View.VISIBLE);
            }

            parentView.addView(view);
            // From here on the returned view is the parent's container, which now holds the
            // inflated layout.
            view = parentView;
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Applied on each resume; setEntries keeps the list itself rather than a copy.
        if(feed != null && feed.entry != null){
            adapter.setEntries(feed.entry);
            adapter.notifyDataSetChanged();
        }

        infoImage.setVisibility(View.GONE);
        // Timeline: hidden at resume, fades in after 1000 ms, starts fading out 1500 ms later and
        // is GONE about 300 ms after that. It runs whether or not an instruction image was loaded.
        if(!instructionShown) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    fadeIn(infoImage);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            fadeOut(infoImage);
                        }
                    }, 1500);
                }
            }, 1000);
            instructionShown = true;
        }
    }

    public final void fadeIn(final View fadeView) {
        // Made visible first because the alpha animation only changes how the view is drawn, not
        // its visibility.
        fadeView.setVisibility(View.VISIBLE);
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(300);
        fadeView.startAnimation(animation);
    }

    public final void fadeOut(final View fadeView) {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(300);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Set GONE when the fade ends so the view no longer takes space in the layout.
                fadeView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        fadeView.startAnimation(animation);
    }

    /**
     * Each list row holds columns cells, so position is a row index and cell i shows entry
     * position * columns + i.
     */
    public class ThumbnailAdapter extends MyBaseAdapter {
        public Context context;
        public List<YLHomeJSON.Entry> entries;
        public LayoutInflater inflater;

        public ThumbnailAdapter(Context context) {
            super();
            this.context = context;
            entries = new ArrayList<>();
            inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public void setEntries(List<YLHomeJSON.Entry> entries) {
            this.entries = entries;
        }

        @Override
        public int getCount() {
            int entryCount = entries.size();
            // The row count rounds up: 7 entries in 3 columns give 7 / 3 = 2 full rows plus 1
            // partial row, so 3; 6 entries give 2.
            if(entryCount % columns == 0) {
                return entryCount / columns;
            }else {
                return (int)(Math.floor(entryCount / columns) + 1);
            }
        }

        @Override
        public YLHomeJSON.Entry getItem(int position) {
            // Returns null past the end, which leaves the trailing cells of a partial last row
            // empty.
            return entries.size() > position ? entries.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LinearLayout lineLayout = (LinearLayout)convertView;
            LinearLayout[] cellLayout = new LinearLayout[columns];
            // A new row gets its cells inflated once, using the center-crop cell layout when a
            // fixed aspect ratio is set. A recycled row reuses its cells by child index, so every
            // row holds exactly columns cells.
            if(lineLayout == null) {
                lineLayout = (LinearLayout)inflater.inflate(R.layout.cell_home_flip_thumbnail, parent, false);
                for(int i = 0; i < columns; i++) {
                    if(aspectRatio == 0) {
                        cellLayout[i] = (LinearLayout)inflater.inflate(R.layout.image_button_home_thumbnail, lineLayout, false);
                    } else {
                        cellLayout[i] = (LinearLayout)inflater.inflate(R.layout.image_button_home_thumbnail_centercrop, lineLayout, false);
                    }
                    lineLayout.addView(cellLayout[i], i);
                }
            } else {
                for(int i = 0; i < columns; i++) {
                    cellLayout[i] = (LinearLayout)lineLayout.getChildAt(i);
                }
            }

            float density = YLApplication.getDensity(getActivity());
            // Margin is in dp: with margin 8 and density 2, dpMargin is 16 and each half is 8 px.
            // Neighbouring cells end up 16 px apart, and the outer cells 16 px from the row edges.
            int dpMargin = (int)(margin * density);
            int harfDpMargin = (int) (dpMargin / 2);
            lineLayout.setPadding(harfDpMargin, 0, harfDpMargin, 0);

            ViewGroup.LayoutParams layoutParams = lineLayout.getLayoutParams();
            if(aspectRatio != 0) {
                // A fixed ratio gives the width available per cell times the ratio, for example
                // (1080 - 16) / 3 * 1.0 ≈ 354 px.
                layoutParams.height = (int)((float)(YLApplication.getDisplayWidth(getActivity()) - dpMargin) / cellLayout.length * aspectRatio);
            }

            for(int i = 0; i < cellLayout.length; i++) {
                LinearLayout layout = cellLayout[i];
                ImageView imageView = (ImageView)layout.findViewById(R.id.image);
                // Cleared and hidden first so a recycled row does not show a previous entry's
                // image, and empty trailing cells stay invisible.
                imageView.setImageResource(0);
                imageView.setVisibility(View.INVISIBLE);

                final int num = i;
                final int idx = position * columns + num;
                YLEntry entry = getItem(idx);
                if(entry != null) {
                    if(aspectRatio == 0) {
                        // In natural-aspect mode the row takes the largest height among its cells.
                        // Each is computed as the cell width times the height/width ratio parsed
                        // from the image URL.
                        YLImageUtil.Size size = YLImageUtil.parseImageUrlToSize(context, entry.content._src);

                        if(size != null && size.getWidth() != 0) {
                            float sizeScale = (float) size.getHeight() / size.getWidth();
                            float cellLayoutHeight = (YLApplication.getDisplayWidth(getActivity()) - dpMargin) / (float) cellLayout.length * sizeScale;

                            // The height only grows, so the tallest image sets the row's height; a
                            // recycled row starts from the height it last had.
                            if(layoutParams.height < cellLayoutHeight) {
                                layoutParams.height = (int) cellLayoutHeight;
                            }
                        }else {
                            //サイズが取得できない場合コンテンツの高さに依存
                            ViewGroup.LayoutParams lineLayoutParams = lineLayout.getLayoutParams();
                            // When a cell's size cannot be parsed, the row wraps its content
                            // instead.
                            lineLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            lineLayout.setLayoutParams(lineLayoutParams);
                        }
                    }

                    imageView.setVisibility(View.VISIBLE);
                    if(dpMargin != 0) layout.setPadding(harfDpMargin, harfDpMargin, harfDpMargin, harfDpMargin);

                    LinearLayout.LayoutParams imageViewParams = (LinearLayout.LayoutParams)imageView.getLayoutParams();
                    if(aspectRatio == 0) {
                        imageViewParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }

                    YLImageUtil.Size size = entry.getContentImageSize(context);
                    if(size != null) {
                        imageView.setImageDrawable(null);
                        // A blank ALPHA_8 bitmap of the image's known size reserves its space
                        // until the real image arrives.
                        imageView.setImageBitmap(Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ALPHA_8));
                    }

                    RequestListener requestListener = new RequestListener() {
                        @Override
                        public boolean onResourceReady(Object p1, Object p2, Target p3, DataSource p4, boolean p5) {
                            if(aspectRatio == 0) {
                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            }
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object o, Target target, boolean b) {
                            return false;
                        }
                    };

                    // Fixed-ratio cells crop the image to fill the cell; natural-aspect cells are
                    // not cropped.
                    RequestOptions options = aspectRatio == 0
                            ? new RequestOptions().fitCenter().dontTransform().dontAnimate()
                            : new RequestOptions().centerCrop().dontAnimate();

                    YLGlideSupport.Companion.with(getActivity())
                            .load(entry.content._src, imageView, requestListener, options, true);

                    // Tap handling is attached only when a parent fragment implements
                    // OnThumbnailButtonClickListener.
                    if(buttonClickListener != null) {
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View view) {
                                // idx is the entry index; for example, row 2, cell 1 with 3
                                // columns gives 2 * 3 + 1 = 7.
                                buttonClickListener.onThumbnailButtonClick(view, idx);
                            }
                        });
                    }
                }
            }

            return lineLayout;
        }
    }

    /**
     * One row per entry, showing its image and title.
     */
    public class ListAdapter extends MyBaseAdapter {
        public List<YLHomeJSON.Entry> entries;
        public LayoutInflater inflater;
        public YLBaseFragment fragment;

        public ListAdapter(YLBaseFragment fragment) {
            super();
            this.fragment = fragment;
            entries = new ArrayList<>();
            inflater = (LayoutInflater)fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public void setEntries(List<YLHomeJSON.Entry> entries) {
            this.entries = entries;
        }

        @Override
        public int getCount() {
            return entries.size();
        }

        @Override
        public YLHomeJSON.Entry getItem(int position) {
            return entries.size() > position ? entries.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FragmentActivity activity = fragment.getActivity();
            View view = convertView;
            if(view == null) {
                view = inflater.inflate(R.layout.cell_home_flip_list, parent, false);
            }

            ImageView imageView = (ImageView)view.findViewById(R.id.icon);
            TextView textView = (TextView)view.findViewById(R.id.text);

            YLHomeJSON.Entry entry = getItem(position);

            YLGlideSupport.Companion.with(fragment)
                    .fitCenter(entry.getContentImageUrl(), imageView, entry.getContentImageSize(activity), true);

            textView.setText(entry.title);

            // Styling is reapplied on every bind, for new and recycled rows alike.
            YLCustomView.customListViewCell(activity, view);
            YLCustomView.customListViewCellText(activity, textView);

            List<YLLink> linkList = entry.link;
            // Rows whose entry has no first link with a non-empty href get no click handler.
            if(linkList == null || linkList.isEmpty()) return view;
            String href = linkList.get(0)._href;
            if(href == null || href.isEmpty()) return view;
            view.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // Redirects to the entry through the fragment that owns this adapter.
                    YLRedirectConfig.from(fragment).entry(entry).redirect();
                }
            });
            return view;
        }
    }
}
