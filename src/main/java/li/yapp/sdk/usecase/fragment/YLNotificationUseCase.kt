/*
 * Loads a notification feed and resolves its entries through the repository. It then turns them
 * into display cells with icons and visibility flags. Read-state checks and updates go straight to
 * the repository.
 */
package li.yapp.sdk.usecase.fragment

import android.app.Application
import android.view.View


import io.reactivex.Single
import io.reactivex.functions.Function

import li.yapp.sdk.model.data.YLNotificationCell
import li.yapp.sdk.model.data.YLNotificationData
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLNotificationJSON
import li.yapp.sdk.repository.fragment.YLNotificationRepository
import li.yapp.sdk.util.YLAPIUtil

/**
 * 通知扱いするデータを管理するクラスです。
 */
class YLNotificationUseCase(
    private val application: Application,
    private val repository: YLNotificationRepository) {


    /**
     * Runs in two steps: the feed arrives, then its entries (an empty list when null) are
     * resolved. The feed id is paired with the converted cells.
     */
    fun reloadData(requestUrl: String): Single<YLNotificationData> {
        return repository.reloadData(requestUrl, emptyMap())
            .flatMap(object : Function<YLNotificationJSON.Feed, Single<YLNotificationData>> {
                override fun apply(feed: YLNotificationJSON.Feed): Single<YLNotificationData> {
                    return repository.findNotifications(feed.entry ?: emptyList()).map(object : Function<List<YLNotificationJSON.Entry>, YLNotificationData> {
                        override fun apply(t: List<YLNotificationJSON.Entry>): YLNotificationData {
                            return YLNotificationData(feed.id, convertToCellData(t))
                        }

                    })
                }
            })
    }
    fun isReadNotification(id: String): Single<Boolean> {
        return repository.isReadNotification(id)
    }
    fun setReadNotification(id: String): Single<Boolean> {
        return repository.setReadNotification(id)
    }

    /**
     * Gives one cell per entry, in input order. A missing id, title or content becomes an empty
     * string, and a blank title or content hides its view.
     */
    fun convertToCellData(entries: List<YLNotificationJSON.Entry>): List<YLNotificationCell> {

        var cells = mutableListOf<YLNotificationCell>()
        val endpoint = YLAPIUtil.endpoint(application)

        for (entry in entries) {

            val id: String = entry.id ?: ""

            // Only "ibeacon" and "geofence" get an icon URL on the API endpoint's host. "push",
            // any other value, or a missing category gives an empty string.
            val iconString = when (entry.category?.getCategoryValue(application, "notification?type")) {
                "push" -> {
                    ""
                }
                "ibeacon" -> {
                    "https://${endpoint.host}/static/2x/icon/275-broadcast.png"
                }
                "geofence" -> {
                    "https://${endpoint.host}/static/2x/icon/07-map-marker.png"
                }
                else -> {
                    ""
                }
            }
            // The cell's category slot carries the icon URL chosen above, not the raw category
            // value.
            val category: String = iconString

            val title: String = entry.title ?: ""
            val titleVisibility: Int = if (title.isEmpty()) View.GONE else View.VISIBLE


            val summary: String? = entry.summary
            // The summary stays nullable in the cell but is hidden when null or empty.
            val summaryVisibility: Int = if (summary.isNullOrEmpty()) View.GONE else View.VISIBLE



            val content = entry.content?._src ?: ""
            val contentVisibility: Int = if (content.isEmpty()) View.GONE else View.VISIBLE

            val datetime = entry.updated

            // Only the first link is used. A null or empty list, or a null first element, gives a
            // default YLLink.
            val link: YLLink = if(entry.link.isNullOrEmpty()){
                YLLink()
            } else {
                entry.link[0] ?: YLLink()
            }

            cells.add(YLNotificationCell(id, category, datetime, title, titleVisibility, summary, summaryVisibility, content, contentVisibility, link))
        }
        return cells
    }

    companion object {
        private val TAG: String = YLNotificationUseCase::class.java.simpleName
    }
}
