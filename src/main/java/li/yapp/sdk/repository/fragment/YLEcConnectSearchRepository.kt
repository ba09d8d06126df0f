/*
 * Passes search keyword history reads and writes straight through to
 * YLEcConnectSearchLocalDataSource and adds no logic of its own.
 */
package li.yapp.sdk.repository.fragment

import io.reactivex.Single

import li.yapp.sdk.model.database.YLEcConnectSearchHistory

/**
 * YLEcConnectSearchRepository
 * 商品検索キーワード履歴を取得・保存するリポジトリクラス。
 */
class YLEcConnectSearchRepository(
    private val localDataSource : YLEcConnectSearchLocalDataSource
) {
    companion object {
        private val TAG = YLEcConnectSearchRepository::class.java.simpleName
    }

    /**
     * 最新3件のキーワード履歴を取得する。
     */
    fun findAllKeywordHistory(): Single<List<YLEcConnectSearchHistory>>{
        return localDataSource.findAll()
    }

    /**
     * 検索したKeywordをDeviceに保存する.
     */
    fun saveSearchKeyword(keyword: String) {
        // Returns as soon as the local write is scheduled, without waiting for it to finish.
        localDataSource.save(keyword)
    }


}
