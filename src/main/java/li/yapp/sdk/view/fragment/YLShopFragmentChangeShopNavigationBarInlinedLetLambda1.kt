/*
 * Click handler that opens the shop list in a slide-fade dialog over the shop fragment. It returns
 * at once while fragment.slideFadeDialog is set, so repeated taps do not stack dialogs, and it
 * does nothing when viewModel is null. Otherwise it builds a YLShopListFragment from the favorite,
 * nearest and prefSectionCells data, makes the shop fragment its callback, and attaches
 * YLShopDialogCallBack so dismissal returns to the fragment.
 */
package li.yapp.sdk.view.fragment

import android.view.View
import li.yapp.sdk.view.activity.YLMainActivity
import li.yapp.sdk.view.dialog.YLSlideFadeDialog

class YLShopFragmentChangeShopNavigationBarInlinedLetLambda1(
    val fragment: YLShopFragment,
    private val activity: YLMainActivity)
    : View.OnClickListener {
    override fun onClick(view: View) {
        if (fragment.slideFadeDialog != null) {
            return
        }
        fragment.viewModel?.let { model ->
            val fm = fragment.requireFragmentManager()
            fragment.slideFadeDialog = YLSlideFadeDialog.newInstance(model.designConfig.contentBackgroundColor).apply {
                this.fragment = YLShopListFragment.newInstance(
                    model.createFavoriteSectionCells(),
                    model.createNearestSectionCells(),
                    model.prefSectionCells,
                    model.designConfig)
                    .apply {
                        callBack = this@YLShopFragmentChangeShopNavigationBarInlinedLetLambda1.fragment
                    }
                callBack = YLShopDialogCallBack(model, fm, this@YLShopFragmentChangeShopNavigationBarInlinedLetLambda1)
                show(fm, "")
            }
        }
    }
}
