/*
 * Pairs a typed refine value and its colors with a view click callback.
 */
package li.yapp.sdk.model.data

import android.view.View

data class YLEcConnectSearchCell(
        val type : Int,
        val refineTypeColor: Int,
        val value : String,
        val refineValueColor: Int,
        val callback : (View) -> Unit
)
