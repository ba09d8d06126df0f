/*
 * Keeps the product detail pager wrapping around: the fragment reloads its current item while a
 * swipe settles, the pager jumps back into the middle third of its pages once idle, and each
 * selected page's entry goes to the fragment for swipe tracking.
 */
package li.yapp.sdk.view.fragment

import androidx.viewpager.widget.ViewPager
import com.jfeinstein.jazzyviewpager.JazzyViewPager

class YLProductDetailFragmentOnCreateViewInlinedApplyLambda1 constructor(
        private val pager: JazzyViewPager,
        private val fragment: YLProductDetailFragment
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {

        val currentItem = pager.currentItem

        when (state) {
            ViewPager.SCROLL_STATE_SETTLING -> {
                fragment.reloadCurrentItem()
            }

            ViewPager.SCROLL_STATE_IDLE -> {
                val count = fragment.fragmentPagerAdapter?.count ?: 0
                // With 30 pages, size is 10, so an idle position of 23 becomes 23 % 10 + 10 = 13,
                // in the middle third.
                val size = count / 3

                // 中央の周回に位置を戻す
                val settle = (currentItem % size) + size

                if (currentItem != settle) {
                    pager.setCurrentItem(settle, false)
                }
            }

            else -> {
            }
        }
    }

    override fun onPageSelected(position: Int) {
        (pager.adapter as? YLProductDetailFragment.MyFragmentPagerAdapter)?.let {
            val entry = it.getEntry(position)
            fragment.trackProductDetailSwipe(entry.title, entry.id)
        }
    }
}
