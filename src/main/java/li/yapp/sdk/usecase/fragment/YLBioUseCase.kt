/*
 * Loads a bio feed for a tab bar link, passing forceReload on to the repository, and on the IO
 * scheduler converts it into display data. YLBioUtil builds the entries into a common list using
 * the application, the search bar history repository and the callback. historySave writes keywords
 * to that same repository.
 */
package li.yapp.sdk.usecase.fragment

import android.app.Application
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import li.yapp.sdk.model.data.YLBioCallback
import li.yapp.sdk.model.data.YLBioData
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.repository.fragment.YLBioRepository
import li.yapp.sdk.repository.fragment.YLSearchBarHistoryRepository
import li.yapp.sdk.util.YLBioUtil

class YLBioUseCase(
    private val application: Application,
    private val repository: YLBioRepository,
    private val searchBarHistoryRepository: YLSearchBarHistoryRepository
) {
    companion object {
        private val TAG = YLBioUseCase::class.java.simpleName
    }
    fun reloadData(tabbarLink: YLLink, forceReload: Boolean, callback: YLBioCallback): Maybe<YLBioData> {
        return repository.reloadData(tabbarLink._href, forceReload = forceReload)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { feed ->
                val list =
                    feed.entry?.let { YLBioUtil.makeCommonList(application, it, searchBarHistoryRepository, callback) } ?: listOf()
                // A feed without device settings gets brightness 0, and a null entry list has
                // already become an empty list.
                YLBioData(feed.title, feed.id, feed.device?.brightness ?: 0, list)
            }
    }

    fun historySave(url: String, keyword: String) {
        searchBarHistoryRepository.save(url, keyword)
    }
}
