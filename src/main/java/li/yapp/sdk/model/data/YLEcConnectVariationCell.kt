/*
 * Represents one selectable goods variation, of either color or type kind, for display in a list.
 * Whether it is selected comes from comparing selectedId with the variation's own id, and the
 * frame color and frame drawable both follow from that flag. The three color fields start
 * transparent and are set after construction; a click hands the kind and the variation params to
 * the callback.
 */
package li.yapp.sdk.model.data

import android.graphics.Color
import li.yapp.sdk.R
import valvania.nativeapi.v1.GoodsOuterClass

data class YLEcConnectVariationCell(
    val selectedId: Long,
    val variationType: VariationType,
    val variation: GoodsOuterClass.Variation.Params,
    val callback: Callback
) {
    interface Callback {
        fun changeVariation(type: VariationType, variation: GoodsOuterClass.Variation.Params)
    }

    /**
     * This is recomputed on each read, but selectedId is fixed, so showing a new selection needs a
     * new cell.
     */
    val isSelected: Boolean get() = selectedId == this.variation.variationId

    var defaultFrameColor:  Int = Color.TRANSPARENT
    var selectedFrameColor: Int = Color.TRANSPARENT
    var variationNameColor: Int = Color.TRANSPARENT
    val frameColor: Int
        get() {
            return if(isSelected){
                selectedFrameColor
            }else{
                defaultFrameColor
            }
        }
    val frameSrc: Int
        get() {
            return if(isSelected){
                R.drawable.bg_ec_connect_cell_selected
            }else{
                R.drawable.bg_ec_connect_cell_selector
            }
        }


    fun onVariationClick() {
        this.callback.changeVariation(this.variationType, this.variation)
    }

    companion object {
        enum class VariationType {
            COLOR,
            TYPE
        }
    }
}
