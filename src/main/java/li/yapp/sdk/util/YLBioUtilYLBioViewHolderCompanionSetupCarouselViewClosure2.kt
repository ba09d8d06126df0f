/*
 * Consumes each RxJava Long tick by scrolling the bound carousel one page, ignoring the tick
 * value.
 */
package li.yapp.sdk.util

import io.reactivex.functions.Consumer

import li.yapp.sdk.databinding.CellBioCarouselBinding

class YLBioUtilYLBioViewHolderCompanionSetupCarouselViewClosure2(private val binding: CellBioCarouselBinding) :
    Consumer<Long> {
    override fun accept(t: Long) {
        YLBioUtil.YLBioViewHolder.scrollOnePage(binding)
    }
}
