/*
 * Logs errors from the carousel timer stream under the view holder's tag, with message and stack
 * trace.
 */
package li.yapp.sdk.util

import android.util.Log

import io.reactivex.functions.Consumer

object YLBioUtilYLBioViewHolderCompanionSetupCarouselViewClosure3: Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Log.e(
            YLBioUtil.YLBioViewHolder.TAG,
            "[setDataList][CellBioCarousel][timer][error] error.message=${t.message}",
            t
        )
    }
}
