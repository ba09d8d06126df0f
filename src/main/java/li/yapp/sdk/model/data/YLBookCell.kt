/*
 * Immutable value pairing a book's title and image URL with its link.
 */
package li.yapp.sdk.model.data

import li.yapp.sdk.model.gson.YLLink

data class YLBookCell(val title:String, val imageUrl:String, val link:YLLink)
