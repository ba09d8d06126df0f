/*
 * Holds one photo's URL and passes outside clicks on to an optional CallBack.
 */
package li.yapp.sdk.view.dialog

import androidx.lifecycle.MutableLiveData

class YLPhotoViewModel {

    var callBack: CallBack? = null
    val photoUrl = MutableLiveData<String>()

    interface CallBack {
        fun onClick()
    }

    fun onOutsideClick() {
        callBack?.onClick()
    }

    fun onImageClick() {
    }
}
