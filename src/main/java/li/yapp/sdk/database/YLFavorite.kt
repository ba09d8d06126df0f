/*
 * Records whether one entry id is a favorite, in three places: a legacy SQLite table, an Orma
 * repository, and optionally the server. The getInstance factories set the lateinit context and
 * favoriteId, and every other member needs them first. has() checks SQLite and then Orma; save()
 * and delete() update both local stores synchronously and then start an asynchronous request. An
 * empty id turns every operation into a no-op, and has() returns false for it. updateOrma copies
 * legacy SQLite rows into Orma once, while Orma is still empty.
 */
package li.yapp.sdk.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import li.yapp.sdk.model.database.OrmaDatabase
import li.yapp.sdk.model.remote.json.YLShopDetailJSON
import li.yapp.sdk.model.remote.json.YLShopJSON
import li.yapp.sdk.repository.fragment.YLFavoriteLocalDataSource
import li.yapp.sdk.rx.request.RequestCacheObservable
import li.yapp.sdk.util.YLAPIUtil
import li.yapp.sdk.util.YLISO8601Date

import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response

class YLFavorite {

    companion object {
        val TAG = YLFavorite::class.java.simpleName
        fun getInstance(context: Context, json: YLShopDetailJSON): YLFavorite {
            return YLFavorite().apply {
                this.context = context
                // A null feed id becomes an empty string, so this instance will never read or
                // write anything.
                this.favoriteId = json.feed.id ?: ""
            }
        }

        fun getInstance(context: Context, entry: YLShopJSON.Entry): YLFavorite {
            return YLFavorite().apply {
                this.context = context
                this.favoriteId = entry.id ?: ""
            }
        }

        fun getInstance(context: Context, id: String): YLFavorite {
            return YLFavorite().apply {
                this.context = context
                this.favoriteId = id
            }
        }

        /**
         * Blocks the calling thread on each blockingGet, one call per copied row, so it should not
         * run on the main thread.
         */
        fun updateOrma(context: Context) {
            val ormaDb = OrmaDatabase.builder(context).build()
            val ormaRepository = YLFavoriteLocalDataSource(ormaDb)
            // ormaにデータがなければsqliteのデータをormaに移行する
            val favoriteCount: Long? = ormaRepository.count()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .blockingGet()
            // Rows are copied only when the count is exactly zero; a null count skips the copy
            // just as a nonzero count does.
            if (favoriteCount != null && favoriteCount == 0L) {
                YLFavoriteDb(context).readableDatabase?.apply {
                    this.query("favorites", null, null, null, null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            do {
                                // The query projects every column, so the indices follow the
                                // onCreate order (id, entry_id, updated_at): index 1 is entry_id
                                // and index 2 is updated_at.
                                val id = cursor.getString(1)
                                val updatedAt = cursor.getString(2)
                                // Rows whose entry_id or updated_at is null or empty are skipped
                                // instead of being copied.
                                if (id != null && id.isNotEmpty() && updatedAt != null && updatedAt.isNotEmpty()) {
                                    val error: Throwable? = ormaRepository.update(id, updatedAt)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(Schedulers.io())
                                            .blockingGet()
                                    // A failed row is only logged, and the loop goes on to the
                                    // next row.
                                    if (error != null) {
                                        Log.e(TAG, "[updateOrma] error.message=${error.message}")
                                    }
                                }
                            } while(cursor.moveToNext())
                        }
                    }
                }
            }
        }
    }

    /**
     * Internal rather than private so that YLFavoriteDeleteRemote can pass it to
     * RequestCacheObservable.create.
     */
    internal lateinit var context: Context
    private lateinit var favoriteId: String

    /**
     * Receives the server response on the main thread for both save and delete requests.
     */
    var consumer: Consumer<Response> = YLFavoriteConsumer
        set(value) {
            field = value
        }

    /**
     * Receives request failures on the main thread, because subscribe passes it as the error
     * callback.
     */
    var errorConsumer: Consumer<Throwable> = YLFavoriteErrorConsumer
        set(value) {
            field = value
        }

    /**
     * Orma is queried only when SQLite reports zero matches, so a hit in either store returns
     * true.
     */
    fun has(): Boolean {
        val sqliteCount: Long = if (favoriteId.length > 0) {
            val favoriteDb = YLFavoriteDb(this.context)
            try {
                // count(id) yields a single row, so moveToLast lands on that row. For example, two
                // legacy rows with this entry_id give 2, and has() returns true.
                favoriteDb.writableDatabase?.let {  writableDatabase ->
                    writableDatabase.query(
                            "favorites",
                            arrayOf("count(id)"),
                            "entry_id=?",
                            arrayOf(favoriteId),
                            null,
                            null,
                            null
                    ).use { cursor ->
                        if (cursor != null ) {
                            if(cursor.moveToLast()) {
                                cursor.getLong(0)
                            } else {
                                0L
                            }
                        } else {
                            0L
                        }
                    }
                } ?: 0L
            } finally {
                // The helper is closed even if the query throws.
                favoriteDb.close()
            }
        } else {
            0L
        }

        return if (sqliteCount > 0) {
            true
        } else {
            val ormaCount: Boolean = if (favoriteId.isEmpty()) {
                false
            } else {
                val ormaDb = OrmaDatabase.builder(context).build()
                val ormaRepository = YLFavoriteLocalDataSource(ormaDb)
                val ormaExists: Boolean? = ormaRepository.exists(favoriteId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .blockingGet()
                // A null result counts as not present.
                ormaExists == true
            }
            ormaCount
        }
    }

    fun save(requestCacheObservable: RequestCacheObservable?) {
        if (favoriteId.isEmpty()) {
            return
        }
        // The whole save is skipped if either store already holds the id. An id found only in Orma
        // is therefore not written back to SQLite or posted again.
        if (!has()) {
            YLFavoriteDb(context).writableDatabase?.apply {
                insert(
                        "favorites",
                        null,
                        ContentValues().apply {
                            put("entry_id", favoriteId)
                            // The timestamp is taken here, separately from the one saveOrma takes,
                            // so the two stores can differ slightly.
                            put("updated_at", YLISO8601Date.currentString())
                        }
                )
            }
            // Both local writes finish before the network request starts, so has() is already true
            // while the request is still in flight.
            saveOrma()
            saveRemote(requestCacheObservable)
        }
    }

    /**
     * Unlike save, there is no has() check, so the remote DELETE is sent even when neither store
     * holds the id.
     */
    fun delete(requestCacheObservable: RequestCacheObservable?) {
        if (favoriteId.isEmpty()) {
            return
        }
        // SQliteのデータは削除する(なければ無視される)
        YLFavoriteDb(context).writableDatabase?.apply { delete("favorites", "entry_id = ?", arrayOf(favoriteId)) }

        deleteOrma()
        deleteRemote(requestCacheObservable)
    }

    private fun saveOrma() {
        if (favoriteId.isEmpty()) {
            return
        }
        val ormaDb = OrmaDatabase.builder(context).build()
        val ormaRepository = YLFavoriteLocalDataSource(ormaDb)
        // Sets updated_at to the current time. A returned Throwable is logged and not rethrown.
        val error: Throwable? = ormaRepository.update(favoriteId, YLISO8601Date.currentString())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .blockingGet()
        if (error != null) {
            Log.e(TAG, "[saveOrma] error.message=${error.message}", error)
        }
    }

    private fun deleteOrma() {
        if (favoriteId.isEmpty()) {
            return
        }
        val ormaDb = OrmaDatabase.builder(context).build()
        val ormaRepository = YLFavoriteLocalDataSource(ormaDb)
        ormaRepository.delete(favoriteId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .blockingGet()
    }

    private fun saveRemote(requestCacheObservable: RequestCacheObservable?) {
        if (favoriteId.isEmpty()) {
            return
        }
        // With a null observable the change stays local only.
        requestCacheObservable?.also {
            // The form body carries a single field, id. It is posted to api/favorite, resolved by
            // YLAPIUtil for this context.
            val requestBuilder: Request.Builder = FormBody.Builder()
                    .add("id", favoriteId)
                    .build()
                    .let {
                        Request.Builder().apply {
                            url(YLAPIUtil.getAbsoluteUrl(context, "api/favorite"))
                            post(it)
                        }
                    }
            // The single true value only starts the flow: flatMap swaps it for the request
            // observable built by YLFavoriteSaveRemote. That work subscribes on the computation
            // scheduler, and its results are delivered on the main thread.
            Observable.just(true)
                    .subscribeOn(Schedulers.computation())
                    .flatMap(YLFavoriteSaveRemote(this, it, requestBuilder))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(consumer, errorConsumer)
        }
    }


    private fun deleteRemote(requestCacheObservable: RequestCacheObservable?) {
        if (favoriteId.isEmpty()) {
            return
        }
        requestCacheObservable?.also {
            val requestBuilder: Request.Builder = FormBody.Builder()
                    .add("id", favoriteId)
                    .build()
                    .let {
                        Request.Builder().apply {
                            url(YLAPIUtil.getAbsoluteUrl(context, "api/favorite"))
                            // Uses the same URL and form body as saveRemote; only the HTTP method
                            // differs.
                            delete(it)
                        }
                    }
            Observable.just(true)
                    .subscribeOn(Schedulers.computation())
                    .flatMap(YLFavoriteDeleteRemote(this, it, requestBuilder))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(consumer, errorConsumer)
        }
    }

    // Favorite用SQLiteManager
    private class YLFavoriteDb (context: Context): SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
        companion object {
            private val TAG = YLFavoriteDb::class.java.simpleName
            private val DATABASE_NAME = "favorite.sqlite"
            /**
             * Raising this number runs onUpgrade, which discards every stored legacy favorite.
             */
            private val DATABASE_VERSION = 2
        }

        override fun onCreate(db: SQLiteDatabase?) {
            // updateOrma reads these columns by position, so the column order must stay as it is.
            db?.execSQL("create table favorites("
                + "id integer primary key autoincrement,"
                + "entry_id text,"
                + "updated_at text"
                + ");")
        }

        override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
            // Drops the table and every row in it before recreating an empty table.
            db?.execSQL("drop table favorites")
            onCreate(db)
        }
    }
}
