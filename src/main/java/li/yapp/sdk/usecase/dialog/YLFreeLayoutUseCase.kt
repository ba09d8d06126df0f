/*
 * Saves a URL and keyword pair through the search bar history repository, which stays a public
 * property so callers may also reach it directly.
 */
package li.yapp.sdk.usecase.dialog

import li.yapp.sdk.repository.fragment.YLSearchBarHistoryRepository

class YLFreeLayoutUseCase(
    val searchBarHistoryRepository: YLSearchBarHistoryRepository
) {
    companion object {
        private val TAG = YLFreeLayoutUseCase::class.java.simpleName
    }

    fun saveHistory(url: String, keyword: String) {
        searchBarHistoryRepository.save(url, keyword)
    }
}
