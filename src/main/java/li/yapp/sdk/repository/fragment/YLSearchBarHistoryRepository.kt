/*
 * Reads and saves search bar keyword history by URL, handing both calls to the local source; save
 * returns nothing.
 */
package li.yapp.sdk.repository.fragment

import io.reactivex.Single
import li.yapp.sdk.model.database.YLSearchBarHistory

class YLSearchBarHistoryRepository (
    private val localDataSource : YLSearchBarHistoryLocalDataSource
){

    fun find(url : String) : Single<List<YLSearchBarHistory>>{

        return localDataSource.find(url)

    }

    fun save(url : String, keyword : String){

        localDataSource.save(url, keyword)
    }

}
