/*
 * Fetches the notification feed from the remote source, and builds the notification list and read
 * state through the local source. findNotifications runs the two local log removals one after the
 * other, then filters the entries by category, then passes what remains to the local source to
 * merge.
 */
package li.yapp.sdk.repository.fragment

import io.reactivex.Single
import li.yapp.sdk.model.gson.fragmented.YLNotificationJSON

class YLNotificationRepository (
        private val remoteDataSource: YLNotificationRemoteDataSource,
        private val localDataSource : YLNotificationLocalDataSource
){
    companion object {
        private val TAG = YLNotificationRepository::class.java.simpleName
    }

    fun reloadData(url : String, queryMap : Map<String, String>) : Single<YLNotificationJSON.Feed>{

        return remoteDataSource.requestLayout(url, queryMap)

    }

    fun findNotifications(entries : List<YLNotificationJSON.Entry>) : Single<List<YLNotificationJSON.Entry>>{

        return localDataSource.removeNotificationLogOfPush(entries)
                .flatMap { localDataSource.removeNotificationLog(entries) }
                // geofence・ibeacon・pullのカテゴリを持つエントリは除外
                .map { entries.filter { it.category.orEmpty().none { "geofence" == it._term || "ibeacon" == it._term || "pull" == it._term } } }
                .flatMap { localDataSource.getMergedEntryList(it) }

    }

    fun setReadNotification(id : String) : Single<Boolean>{

        return localDataSource.setReadNotification(id)

    }

    fun isReadNotification(id : String) : Single<Boolean>{

        return localDataSource.isReadNotification(id)

    }

}
