/*
 * Reloads a book feed and maps each entry to a cell holding its title, content image URL and link,
 * returning the cells with the feed's title and id.
 */
package li.yapp.sdk.usecase.fragment

import io.reactivex.Single
import li.yapp.sdk.model.data.YLBookCell
import li.yapp.sdk.model.data.YLBookData
import li.yapp.sdk.repository.fragment.YLBookRepository

class YLBookUseCase(private val repository: YLBookRepository) {

    companion object {
        private val TAG = YLBookUseCase::class.java.simpleName
    }
    fun reloadData(url: String): Single<YLBookData> {
        return repository.reloadData(url)
            .map {
                // Cells keep the feed's entry order.
                val list = it.feed.entry.map { ylBookEntryCell ->
                    YLBookCell(ylBookEntryCell.title, ylBookEntryCell.contentImageUrl, ylBookEntryCell.urlYLLink)
                }
                YLBookData(list, it.feed.title, it.feed.id)
            }
    }
}
