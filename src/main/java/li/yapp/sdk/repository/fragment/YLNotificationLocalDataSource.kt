/*
 * Merges remotely fetched notification entries with the newest locally logged ones, records and
 * checks the read state of push notifications through the default manager, and deletes local log
 * rows. Each operation is wrapped in a Single that reports any thrown error through onError. The
 * two removal methods first load a map from entry id to log row id through the private history
 * query. They then choose which log ids to drop and hand them to removeLocalNotificationHistory,
 * so rows are always deleted by log row id.
 */
package li.yapp.sdk.repository.fragment

import android.app.Application
import io.reactivex.Single
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.database.YLNotificationLog
import li.yapp.sdk.model.gson.YLCategory
import li.yapp.sdk.model.gson.fragmented.YLNotificationJSON
import li.yapp.sdk.util.YLGsonUtil
import li.yapp.sdk.util.YLISO8601Date
import java.util.Date

/**
 * データソース：Local
 */
open class YLNotificationLocalDataSource(val application: Application, val defaultManager: YLDefaultManager) {

    companion object{
        private val TAG = YLNotificationLocalDataSource::class.java.simpleName
        /**
         * The key under which read times are stored and looked up; setReadNotification and
         * isReadNotification both use it, so a mark written by one is seen by the other.
         */
        private const val LAST_NOTIFICATION_TIME_TYPE_PUSH = "push"
    }

    /**
     * リスト取得・マージ
     */
    fun getMergedEntryList(entries: List<YLNotificationJSON.Entry>): Single<List<YLNotificationJSON.Entry>>{
        return Single.create { emitter ->
            try {
                // Remote entries come first and are always kept; local entries are only ever
                // appended after them.
                val setM = entries.toMutableList()

                // Holds ids already present, starting with the remote ones, so a local row whose
                // entry id is already known is skipped.
                val remoteLogIdSet = linkedSetOf<String>()
                entries.forEach { item ->
                    item.id?.let {
                        remoteLogIdSet.add(it)
                    }
                }

                // Reads at most the 200 log rows with the highest id, in descending id order.
                val db = YLNotificationLog(application).readableDatabase
                db?.use {
                    db.query(
                            "notifications",
                            arrayOf(
                                    "id",
                                    "entry",
                                    "updated_at",
                            ),
                            null, null, null, null,
                            "id desc", "200"
                    )?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            do {
                                val entryJsonString = cursor.getString(cursor.getColumnIndex("entry"))
                                val updatedAtString = cursor.getString(cursor.getColumnIndex("updated_at"))

                                // In Kotlin, continue inside do-while jumps to the while
                                // condition, so the cursor still advances past a row that lacks
                                // its entry or date.
                                if(entryJsonString.isNullOrEmpty() || updatedAtString.isNullOrEmpty()) {
                                    continue
                                }
                                val entry = YLGsonUtil.gson().fromJson(entryJsonString, YLNotificationJSON.Entry::class.java)
                                val updatedAt: YLISO8601Date = YLISO8601Date.parse(updatedAtString)
                                // The row's updated_at column replaces any updated value inside
                                // the saved JSON, so the sort below uses the column.
                                entry.updated = updatedAt.date
                                val id = entry.id

                                // Adding the id also drops later, lower-id rows for the same
                                // entry: if rows 12 and 7 both hold entry a, only row 12's copy is
                                // kept.
                                if( (!id.isNullOrEmpty()) && (!remoteLogIdSet.contains(id)) ) {
                                    setM.add(entry)
                                    remoteLogIdSet.add(entry.id)
                                }
                            } while (cursor.moveToNext())
                        }
                    }
                }

                if( setM.size > 1) {
                    // Sorts newest first; an entry with no updated date counts as the epoch and
                    // sinks to the end.
                    setM.sortByDescending { it.updated ?: Date(0) }
                }

                emitter.onSuccess(setM)
            } catch (t: Throwable) {
                emitter.onError(t)
            }
        }
    }

    /**
     * 既読処理
     */
    fun setReadNotification(id: String): Single<Boolean> {
        return Single.create { emitter ->
            try {
                // An empty id stores nothing and emits false rather than an error.
                if (id.isEmpty()) {
                    emitter.onSuccess(false)
                    return@create
                }
                // Marks the entry as read by storing the current time in milliseconds under the
                // push type and this id.
                defaultManager.setLastNotificationTime(LAST_NOTIFICATION_TIME_TYPE_PUSH, id, System.currentTimeMillis())

                emitter.onSuccess(true)

            } catch (t: Throwable) {
                emitter.onError(t)
            }
        }
    }

    /**
     * 既読判定
     */
    fun isReadNotification(id: String): Single<Boolean> {
        return Single.create { emitter ->
            try {
                // Any nonzero stored time counts as read and 0 counts as unread, which matches the
                // nonzero time written by setReadNotification.
                val isRead = 0L != defaultManager.getLastNotificationTime(LAST_NOTIFICATION_TIME_TYPE_PUSH, id)
                emitter.onSuccess(isRead)
            } catch (t: Throwable) {
                emitter.onError(t)
            }
        }
    }

    /**
     * ローカルの通知ログ取得（最新200件、エントリID→ログID）
     */
    private fun getAllLocalNotificationHistory(): Single<Map<String, String>> {
        return Single.create { emitter ->
            try {
                // Covers the same 200 newest rows as getMergedEntryList. Each entry id maps to its
                // log row id as a string, the form removeLocalNotificationHistory deletes by.
                val itemMap = linkedMapOf<String, String>()

                val db = YLNotificationLog(application).readableDatabase
                db?.use {
                    db.query(
                            "notifications",
                            arrayOf(
                                    "id",
                                    "entry"
                            ),
                            null, null, null, null,
                            "id desc", "200"
                    )?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            do {
                                val id = cursor.getInt(cursor.getColumnIndex("id"))
                                val entryJsonString = cursor.getString(cursor.getColumnIndex("entry"))

                                if(entryJsonString.isNullOrEmpty()) {
                                    continue
                                }

                                val entry = YLGsonUtil.gson().fromJson(entryJsonString, YLNotificationJSON.Entry::class.java)
                                val entryId = entry.id

                                if(!entryId.isNullOrEmpty()) {
                                    // For a duplicate entry id the later, lower row id overwrites
                                    // the earlier one: rows 12 then 7 for entry a leave a mapped
                                    // to "7".
                                    itemMap[entry.id] = id.toString()
                                }
                            } while (cursor.moveToNext())
                        }
                    }
                }
                emitter.onSuccess(itemMap)
            } catch (t: Throwable) {
                emitter.onError(t)
            }
        }
    }

    /**
     * 個別通知ログの削除
     * リモートにないのに、ローカルに存在する通知を削除する
     */
    fun removeNotificationLog(entryList: List<YLNotificationJSON.Entry>): Single<Boolean> {
        return getAllLocalNotificationHistory()
                .flatMap { localLogMap ->
                    val removeLogIdSet = linkedSetOf<String>()
                    // A local entry is marked for removal only when no remote entry has the same
                    // id: local {a→5, b→3} with remote [a] gives {"3"}. Only the 200 newest rows
                    // are scanned, so older rows are never removed here.
                    localLogMap.map { localItem ->
                        var isRemove = true
                        entryList.forEach { remoteItem ->
                            if(localItem.key == remoteItem.id) {
                                isRemove = false
                            }
                        }
                        if(isRemove) {
                            removeLogIdSet.add(localItem.value)
                        }
                    }
                    // The delete Single takes the place of the history Single, so the caller
                    // receives the delete's result.
                    removeLocalNotificationHistory(removeLogIdSet)
                }
    }

    /**
     * 通知ログの削除
     */
    fun removeLocalNotificationHistory(removeIdSet: Set<String>): Single<Boolean> {
        return Single.create { emitter ->
            try {
                val db = YLNotificationLog(application).readableDatabase
                db?.use {
                    // Issues one delete per log id; an empty set deletes nothing and still emits
                    // true.
                    removeIdSet.forEach {
                        db.delete(
                                "notifications",
                                "id = ?", arrayOf(it)
                        )
                    }
                }

                emitter.onSuccess(true)
            } catch (t: Throwable) {
                emitter.onError(t)
            }
        }
    }

    /**
     * pushの通知ログの削除
     */
    fun removeNotificationLogOfPush(entries: List<YLNotificationJSON.Entry>): Single<Boolean> {
        return getAllLocalNotificationHistory()
                .flatMap { localLogMap ->
                    val pushEntryList = entries.filter {
                        var isPush = false
                        // An entry counts as push when any of its categories has the term push; an
                        // entry with no category list is never push.
                        if(it.category != null) {
                            for(category: YLCategory in it.category!!) {
                                if(category._term == "push") {
                                    isPush = true
                                    break
                                }
                            }
                        }
                        isPush
                    }
                    val removeLogIdSet = linkedSetOf<String>()
                    pushEntryList.forEach {
                        val entryId = it.id
                        if (!entryId.isNullOrEmpty()) {
                            // A push entry with no logged row is skipped, so only log ids that
                            // were found locally are passed to the delete.
                            val localLogId = localLogMap[entryId]
                            if (localLogId != null) {
                                removeLogIdSet.add(localLogId)
                            }
                        }
                    }
                    removeLocalNotificationHistory(removeLogIdSet)
                }
    }

}
