/*
 * Dialog callback that, when the slide-fade dialog is dismissed, asks the shop fragment held by
 * the click listener to dismiss its dialog.
 */
package li.yapp.sdk.view.fragment

import androidx.fragment.app.FragmentManager
import li.yapp.sdk.view.dialog.YLSlideFadeDialog
import li.yapp.sdk.viewmodel.fragment.YLShopViewModel

class YLShopDialogCallBack(private val model: YLShopViewModel,
                           private val manager: FragmentManager,
                           private val listener : YLShopFragmentChangeShopNavigationBarInlinedLetLambda1)
    : YLSlideFadeDialog.CallBack {
    override fun onDismiss() {
        listener.fragment.dismissSlideFadeDialog()
    }
}
