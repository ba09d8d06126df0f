/*
 * Shop detail model whose signature puts the feed id before the updated value.
 */
package li.yapp.sdk.model.remote.json

class YLShopDetailJSON : YLShopJSON() {
    override fun signature(): String {
        return feed.id + feed.updated.toString()
    }
}
