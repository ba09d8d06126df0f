/*
 * Pairs a section label with a design config whose two colors are observable LiveData values.
 */
package li.yapp.sdk.model.data

import androidx.lifecycle.MutableLiveData

data class YLShopSectionCell(
    val section: String,
    val designConfig: DesignConfig
) {
    class DesignConfig {
        val sectionBackgroundColor = MutableLiveData<Int>()
        val sectionTextColor = MutableLiveData<Int>()
    }
}
