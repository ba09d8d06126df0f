/*
 * Page-change listener that refreshes the page label and seek bar when a swipe settles, and
 * decides on idle whether to show the reader controller.
 */
package li.yapp.sdk;

import androidx.viewpager.widget.ViewPager;

public class YLBookReaderActivity$8 implements ViewPager.OnPageChangeListener {
    public final YLBookReaderActivity activity;

    public YLBookReaderActivity$8(YLBookReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {}

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 2 is SCROLL_STATE_SETTLING, so the target item is already current; reversed with 8
        // entries, item 2 shows 8 - 2 = 6, "6/8".
        if (state == 2) {
            int viewPager = this.activity.entries.size();
            int pageNumberCurrent = this.activity.reverseOrder.booleanValue() ? (viewPager - this.activity.viewPager.getCurrentItem()) : (this.activity.viewPager.getCurrentItem() + 1);
            this.activity.pageNumber.setText(String.format("%d/%d", new Object[] { Integer.valueOf(pageNumberCurrent), Integer.valueOf(viewPager) }));
            this.activity.seekBar.setProgress(this.activity.viewPager.getCurrentItem());
            this.activity.firstPage = (this.activity.viewPager.getCurrentItem() == 0);
            // Clearing the flag here means the idle that ends this swipe does not open the
            // controller.
            this.activity.pageChanged = false;
        }
        // State 0 is SCROLL_STATE_IDLE. On item 0 the first idle only sets pageChanged, and a
        // later idle with no settle in between, such as a drag released in place, then calls
        // showController.
        if (state == 0)
            if (this.activity.pageChanged) {
                YLBookReaderActivity.showController(this.activity);
            } else if (this.activity.firstPage) {
                this.activity.pageChanged = true;
            }
    }
}
