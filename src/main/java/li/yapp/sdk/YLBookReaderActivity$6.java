/*
 * Glide target that, once the image file is ready, sends the activity's entries through an RxJava
 * chain on new threads after a 300 ms delay, then checks whether loading is finished. When
 * loadedCount equals twice the entry count, it fades out the progress background and gives
 * imageUrls to the page and thumbnail adapters. It then picks the starting page, syncs the page
 * label and seek bar to it, and attaches the page-change listener.
 */
package li.yapp.sdk;

import android.view.animation.AlphaAnimation;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import li.yapp.sdk.application.YLApplication;

public class YLBookReaderActivity$6
        extends SimpleTarget {
    public final YLBookReaderActivity activity;

    public YLBookReaderActivity$6(YLBookReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        File file = (File) resource;
        Observable.fromIterable(this.activity.entries).observeOn(Schedulers.newThread()).delay(300L, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.newThread()).map(new YLBookReaderActivity$6$3(this))
                .subscribe(new YLBookReaderActivity$6$1(this), new YLBookReaderActivity$6$2(this));
        // f is exactly 1.0 only when loadedCount is twice entries.size(); with 10 entries, a
        // loadedCount of 20 gives 20 / 2 / 10 = 1.0.
        float f = this.activity.loadedCount / 2.0F / this.activity.entries.size();
        if (f == 1.0F) {
            AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
            animation.setDuration(300L);
            animation.setAnimationListener(new YLBookReaderActivity$7(this.activity));
            this.activity.progressBarBg.startAnimation(animation);
            this.activity.adapter.imageUrls = this.activity.imageUrls;
            this.activity.adapter.notifyDataSetChanged();
            this.activity.thumbnailAdapter.thumbnailUrls = this.activity.imageUrls;
            this.activity.thumbnailAdapter.notifyDataSetChanged();
            int currentItem = this.activity.viewPager.getCurrentItem();
            // Item 0 is taken as unset, so a reversed book opens on its last index: with 5 entries
            // that is item 4, shown as 5 - 4 = 1, "1/5".
            int i = this.activity.reverseOrder.booleanValue() ? (this.activity.entries.size() - 1) : 0;
            if (currentItem == 0)
                currentItem = i;
            int viewPager = this.activity.entries.size();
            int pageNumberCurrent = this.activity.reverseOrder.booleanValue() ? (viewPager - currentItem) : (currentItem + 1);
            this.activity.pageNumber.setText(String.format("%d/%d", new Object[] { Integer.valueOf(pageNumberCurrent), Integer.valueOf(viewPager) }));
            // A range of 0 to size - 1 matches the item indexes, so the raw item can be used as
            // progress.
            this.activity.seekBar.setMax(viewPager - 1);
            this.activity.seekBar.setProgress(currentItem);
            this.activity.viewPager.setCurrentItem(currentItem, false);
            this.activity.viewPager.addOnPageChangeListener(new YLBookReaderActivity$8(this.activity));
            int displayWidth = YLApplication.getDisplayWidth(this.activity.activity);
            this.activity.scrollView.setPadding(displayWidth, 0, displayWidth, 0);
        }
    }
}
