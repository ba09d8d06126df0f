/*
 * Holds LiveData for the photo pager dialog: indicator visibility and text, which the dialog fills
 * in, plus a DesignConfig whose background, indicator background and icon colors start at fixed
 * defaults.
 */
package li.yapp.sdk.view.dialog

import android.graphics.Color
import androidx.lifecycle.MutableLiveData

class YLPhotoPagerDialogViewModel {
    val indicatorVisibility = MutableLiveData<Int>()
    val indicatorText = MutableLiveData<String>()
    val designConfig = DesignConfig()

    class DesignConfig {
        val backGroundColor: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = Color.parseColor("#333333") }
        val indicatorBackGroundColor: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = Color.parseColor("#000000") }
        val iconColor: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = Color.parseColor("#FFFFFF") }
    }
}
