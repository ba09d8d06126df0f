/*
 * Loads a photo-frame feed and maps each entry to a cell, tagged with the feed's screen name. Both
 * subscribing and mapping run on the IO scheduler, so UI callers must switch threads themselves. A
 * null entry list gives no cells.
 */
package li.yapp.sdk.usecase.fragment

import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers

import li.yapp.sdk.model.data.YLPhotoFrameCell
import li.yapp.sdk.model.data.YLPhotoFrameData
import li.yapp.sdk.repository.fragment.YLPhotoFrameRepository

class YLPhotoFrameUseCase(
    private val repository: YLPhotoFrameRepository) {

    fun reloadData(url: String): Maybe<YLPhotoFrameData> {
        return repository.reloadData(url, emptyMap())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map { feed ->
                    val cells = feed.entry?.map {
                        YLPhotoFrameCell(it.title, it.content._src, it.summary, it.analytics)
                    } ?: emptyList()
                    YLPhotoFrameData(feed.analytics.screenName, cells)
                }
    }
}
