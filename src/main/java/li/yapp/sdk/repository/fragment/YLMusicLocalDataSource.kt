/*
 * Looks up audio tracks on the device whose artist and album exactly match the given values. Each
 * match becomes a map with "_id" and "title" strings, and the whole list is emitted once as a
 * Single after the cursor has been read to the end.
 */
package li.yapp.sdk.repository.fragment

import android.content.ContentResolver
import android.provider.MediaStore
import io.reactivex.Single

class YLMusicLocalDataSource(
    private val contentResolver: ContentResolver
) {

    fun requestLocalMusic(
        artist: String,
        albumTitle: String
    ): Single<List<Map<String, String>>> {
        // The query runs on each subscription, on the subscriber's thread. If the resolver returns
        // no cursor, an empty list is still emitted.
        return Single.create<List<Map<String, String>>> { emitter ->
            val songs = mutableListOf<Map<String, String>>()
            contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                arrayOf(
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.TITLE
                ),
                "${MediaStore.Audio.Media.ARTIST}=? and ${MediaStore.Audio.Media.ALBUM}=?",
                arrayOf(
                    artist,
                    albumTitle
                ),
                null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val id = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID))
                    val title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE))
                    val map = mapOf(
                        "_id" to id,
                        "title" to title
                    )
                    songs.add(map)
                }
            }
            emitter.onSuccess(songs)
        }
    }

    companion object {
        private val TAG = YLMusicLocalDataSource::class.simpleName
    }
}
