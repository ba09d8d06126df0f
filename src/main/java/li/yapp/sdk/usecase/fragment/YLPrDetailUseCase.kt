/*
 * Loads the PR detail feed for a link's href and builds its entry list through YLBioUtil. That
 * list is wired to the search-bar history repository and the caller's callback. Keyword saves go
 * straight to that repository.
 */
package li.yapp.sdk.usecase.fragment

import android.content.Context

import io.reactivex.Single

import li.yapp.sdk.model.data.YLBioCallback
import li.yapp.sdk.model.data.YLPrDetailData
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.repository.fragment.YLPrDetailRepository
import li.yapp.sdk.repository.fragment.YLSearchBarHistoryRepository
import li.yapp.sdk.util.YLBioUtil

class YLPrDetailUseCase(
    val context: Context,
    val repository: YLPrDetailRepository,
    private val searchBarHistoryRepository: YLSearchBarHistoryRepository) {

    fun reloadData(link: YLLink, callback: YLBioCallback): Single<YLPrDetailData> {


        // The repository result is a pair: the first value is passed unchanged into the screen
        // data, and the second holds the feed.
        return repository.reloadData(link._href, emptyMap())
                .map {

                    // A null entry list and a null result from makePrList both give an empty list,
                    // so the screen data never holds a null list.
                    val prList = it.second.feed.entry?.let {
                        YLBioUtil.makePrList(context, it, searchBarHistoryRepository, callback) ?: emptyList()
                    } ?: emptyList()

                    YLPrDetailData(it.first, it.second.feed.title, it.second.feed.id, prList)
                }

    }

    fun historySave(url: String, keyword: String) {
        //just save
        searchBarHistoryRepository.save(url, keyword)
    }

    companion object {
        private val TAG = YLPrDetailUseCase::class.java.simpleName
    }
}
