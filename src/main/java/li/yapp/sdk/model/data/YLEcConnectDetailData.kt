/*
 * Groups a product detail screen's inputs: the item id, the Goods message, color and type
 * variation cells, layout data, analytics events and an optional screen name.
 */
package li.yapp.sdk.model.data

import valvania.nativeapi.v1.AnalyticsOuterClass.GA.Event
import valvania.nativeapi.v1.GoodsOuterClass.Goods

data class YLEcConnectDetailData(
    val id: Long,
    val goods: Goods,
    val colorVariationList: List<YLEcConnectVariationCell>,
    val typeVariationList: List<YLEcConnectVariationCell>,
    val layoutData: YLEcConnectLayoutData,
    val screenName: String = "",
    val eventList: List<Event>
)
