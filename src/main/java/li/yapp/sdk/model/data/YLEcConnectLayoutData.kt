/*
 * Builds cart links, favorite ids and colors from a feed id, a cart link and a color map taken
 * from an EC feed.
 */
package li.yapp.sdk.model.data

import li.yapp.sdk.model.gson.YLEcJSON
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.util.YLColorUtil

data class YLEcConnectLayoutData (
        val favoriteId: String,
        val cartUrl : YLLink,
        var colorMap : Map<String, String> = emptyMap()
) {

    fun getColorInt(key : String) : Int{
        return YLColorUtil.parseColor(this.colorMap, key)
    }

    fun getCartUrl(cartParamUrl : String) : YLLink{
        return YLLink().also {
            // Appends the parameter as a url query value: href /cart with abc gives /cart?url=abc.
            it._href = "${this.cartUrl._href}?url=$cartParamUrl"
            it._type = this.cartUrl._type
        }
    }

    fun getFavoriteId(code : String) : String{
        // Id f1 with code 42 gives f1:42.
        return "$favoriteId:$code"
    }

    companion object {
        fun parceData(ecJson: YLEcJSON): YLEcConnectLayoutData{
            val favoriteId = ecJson.feed.id
            val cartUrl = ecJson.feed.cartUrl[0] as YLLink
            return YLEcConnectLayoutData(favoriteId, cartUrl)
        }
    }
}
