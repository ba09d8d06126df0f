/*
 * Holds a list result with its total count, cells and screen name; the default sort carries a
 * param whose flag is false.
 */
package li.yapp.sdk.model.data

import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam

data class YLEcConnectListData(
        var totalCount: Long = 0,
        var sortType : GoodsParam.Sort = GoodsParam.Sort.newBuilder().setParam(GoodsParam.Sort.Param.newBuilder().setFlag(false).build()).build(),
        val itemList : MutableList<YLEcConnectCell> = mutableListOf(),
        val screenName : String = ""
)
