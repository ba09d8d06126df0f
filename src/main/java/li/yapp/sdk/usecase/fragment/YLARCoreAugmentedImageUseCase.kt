/*
 * Loads an augmented-image feed from the repository on the IO scheduler and turns each entry into
 * a content record with the image source, a JSON URL, the other link and analytics. A feed with no
 * entries gives an empty list instead of an error.
 */
package li.yapp.sdk.usecase.fragment

import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import li.yapp.sdk.model.data.YLARCoreAugmentedImageContent
import li.yapp.sdk.model.data.YLARCoreAugmentedImageData
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.repository.fragment.YLARCoreAugmentedImageRepository

class YLARCoreAugmentedImageUseCase(private val repository: YLARCoreAugmentedImageRepository) {

    fun reloadData(url: String): Maybe<YLARCoreAugmentedImageData> {
        return repository.reloadData(url)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {  feed ->
                val list = feed.entry?.map { entry ->
                    var jsonUrl = ""
                    var yllink: YLLink? = null
                    entry.link.forEach {
                        // Links typed application/json set jsonUrl and any other type sets yllink;
                        // when a kind repeats the last one wins, and a missing kind leaves an
                        // empty string or null.
                        when (it._type) {
                            "application/json" -> { jsonUrl = it._href }
                            else -> { yllink = it }
                        }
                    }
                    YLARCoreAugmentedImageContent(entry.content._src, yllink, jsonUrl, entry.analytics)
                } ?: listOf()
                YLARCoreAugmentedImageData(feed.analytics.screenName, list)
            }
    }
}
