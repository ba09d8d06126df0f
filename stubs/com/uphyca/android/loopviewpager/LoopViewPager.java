/* Stand-in for uPhyca's LoopViewPager (com.uphyca.android.loopviewpager, not on any registry): only what the app calls. */
package com.uphyca.android.loopviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose pages loop: after the last page comes the first one again, in both directions. The adapter is
 * shown as many copies of its pages one after the other, starting in the middle; the positions the app sees (current
 * item, adapter positions, page change callbacks) are always the adapter's own ones. With fewer than
 * {@link #MIN_LOOP_COUNT} pages it does not loop, as one page would be needed twice at the same time.
 */
public class LoopViewPager extends ViewPager {

    static final int MIN_LOOP_COUNT = 3;
    private static final int COPIES = 1000;

    @Nullable
    private LoopAdapter loopAdapter;
    @Nullable
    private OnPageChangeListener outerPageChangeListener;

    public LoopViewPager(Context context) {
        this(context, null);
    }

    public LoopViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        super.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (outerPageChangeListener != null) {
                    outerPageChangeListener.onPageScrolled(toRealPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (outerPageChangeListener != null) outerPageChangeListener.onPageSelected(toRealPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (outerPageChangeListener != null) outerPageChangeListener.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        loopAdapter = adapter != null ? new LoopAdapter(adapter) : null;
        super.setAdapter(loopAdapter);
        if (loopAdapter != null) super.setCurrentItem(loopAdapter.getStartPosition(), false);
    }

    /** The app's adapter. */
    @Nullable
    @Override
    public PagerAdapter getAdapter() {
        return loopAdapter != null ? loopAdapter.adapter : null;
    }

    /** The current page, as a position of the app's adapter. */
    @Override
    public int getCurrentItem() {
        return toRealPosition(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /** Goes to a page of the app's adapter by the shortest way round. */
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(toInnerPosition(item), smoothScroll);
    }

    @Override
    public void setOnPageChangeListener(@Nullable OnPageChangeListener listener) {
        outerPageChangeListener = listener;
    }

    private int toRealPosition(int innerPosition) {
        return loopAdapter != null ? loopAdapter.toRealPosition(innerPosition) : innerPosition;
    }

    /** A position of the app's adapter becomes the nearest copy of it; a position beyond the adapter's is inner. */
    private int toInnerPosition(int item) {
        if (loopAdapter == null || !loopAdapter.loops()) return item;
        int count = loopAdapter.getRealCount();
        if (item < 0 || item >= count) return item;
        int current = super.getCurrentItem();
        int base = current - current % count + item;
        int best = base;
        for (int candidate : new int[]{base - count, base + count}) {
            if (Math.abs(candidate - current) < Math.abs(best - current)) best = candidate;
        }
        return Math.max(0, Math.min(loopAdapter.getCount() - 1, best));
    }

    /** Shows the app's adapter as many copies of its pages. */
    private static final class LoopAdapter extends PagerAdapter {
        final PagerAdapter adapter;

        LoopAdapter(PagerAdapter adapter) {
            this.adapter = adapter;
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        int getRealCount() {
            return adapter.getCount();
        }

        boolean loops() {
            return getRealCount() >= MIN_LOOP_COUNT;
        }

        int getStartPosition() {
            return loops() ? (COPIES / 2) * getRealCount() : 0;
        }

        int toRealPosition(int innerPosition) {
            int count = getRealCount();
            return loops() ? innerPosition % count : innerPosition;
        }

        @Override
        public int getCount() {
            return loops() ? getRealCount() * COPIES : getRealCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return adapter.instantiateItem(container, toRealPosition(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            adapter.destroyItem(container, toRealPosition(position), object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            adapter.setPrimaryItem(container, toRealPosition(position), object);
        }

        @Override
        public void startUpdate(ViewGroup container) {
            adapter.startUpdate(container);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            adapter.finishUpdate(container);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return adapter.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(Object object) {
            int position = adapter.getItemPosition(object);
            return position == POSITION_NONE ? POSITION_NONE : POSITION_UNCHANGED;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return adapter.getPageTitle(toRealPosition(position));
        }

        @Override
        public float getPageWidth(int position) {
            return adapter.getPageWidth(toRealPosition(position));
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            return adapter.saveState();
        }

        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
            adapter.restoreState(state, loader);
        }
    }

    private boolean pagingEnabled = true;

    /** false: swipes do not turn the pages (setCurrentItem still does). */
    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }
}
