/*
 * Fetches a music layout from the remote source and, if asked, redirects its audio links to tracks
 * stored on the device. The local lookup starts only after the remote Single succeeds, because it
 * is chained through flatMap. Its artist is the feed's first author name and its album is the feed
 * title. The same response object is changed in place and then emitted.
 */
package li.yapp.sdk.repository.fragment

import android.net.Uri
import android.provider.MediaStore
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import li.yapp.sdk.model.remote.json.YLMusicJSON

class YLMusicRepository(
    private val remoteDataSource: YLMusicRemoteDataSource,
    private val localDataSource: YLMusicLocalDataSource
) {

    fun reloadData(
        url: String,
        queryMap: Map<String, String>,
        includeLocalMusic: Boolean
    ): Single<YLMusicJSON> {
        return remoteDataSource.requestLayout(
            url,
            queryMap
        ).flatMap { response ->
            if (includeLocalMusic) {
                val author = response.feed.author
                // Only the first author counts. With no authors, an empty string is passed as the
                // artist.
                val artist = if (!author.isNullOrEmpty()) author[0].name else ""
                val albumTitle = response.feed.title ?: ""
                Single.zip(

                    Single.just(response),

                    localDataSource.requestLocalMusic(
                        artist,
                        albumTitle
                    ),

                    BiFunction { response: YLMusicJSON, songs: List<Map<String, String>> ->
                        // Point audio links of entries found on the device to the local media URI
                        response.feed.entry?.forEach { entry ->
                            val filtered = songs.filter {
                                // Titles are compared exactly, so a difference in case or spacing
                                // means no local match.
                                entry.title == it["title"]
                            }

                            if (filtered.isNotEmpty()) {
                                entry.link?.forEach { link ->
                                    if (link._type == "audio/mp4") {
                                        // When several local tracks share a title, the first one
                                        // in cursor order is used. For an _id of "42", the link
                                        // becomes the external audio URI followed by "/42".
                                        link._href = Uri.withAppendedPath(
                                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                            filtered[0]["_id"]
                                        ).toString()
                                    }
                                }
                            }
                        }
                        response
                    }
                )
            } else {
                // Without local music, the remote response is passed through untouched.
                Single.just(response)
            }
        }
    }

    companion object {
        private val TAG = javaClass.simpleName
    }
}
