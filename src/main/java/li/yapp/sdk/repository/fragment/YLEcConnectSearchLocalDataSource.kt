/*
 * Keeps a short history of product search keywords in the local database. save inserts a keyword
 * or refreshes its timestamp, then trims the table, and findAll lists the rows newest first.
 */
package li.yapp.sdk.repository.fragment

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.Arrays

import li.yapp.sdk.model.database.OrmaDatabase
import li.yapp.sdk.model.database.YLEcConnectSearchHistory

/**
 * YLEcConnectSearchLocalDataSource..
 * 商品検索のローカルデータ
 */
class YLEcConnectSearchLocalDataSource(private val orma: OrmaDatabase) {
    companion object {
        private val TAG = YLEcConnectSearchLocalDataSource::class.java.simpleName
    }

    fun getRelation() = orma.relationOfYLEcConnectSearchHistory()


    /**
     * 最新の検索キーワード3つを取得
     */
    fun findAll(): Single<List<YLEcConnectSearchHistory>>{
        // An empty table skips the sorted query and emits an empty list right away.
        return if(getRelation().isEmpty){
            Single.create<List<YLEcConnectSearchHistory>> { emitter -> emitter.onSuccess(Arrays.asList()) }
        } else {
            getRelation().selector().orderByUpdatedAtDesc().executeAsObservable().toList().subscribeOn(Schedulers.io())
        }
    }

    /**
     * 検索ワード保存
     */
    fun save(keyword: String) {
        // The transaction is scheduled on the io scheduler and subscribed here, so save returns
        // before the write finishes and errors never reach the caller.
        orma.transactionAsCompletable {
            if (isExist(keyword)) {
                val historyKeyword = getRelation().selector().keywordEq(keyword).first()
                getRelation().updater().idEq(historyKeyword.id).keywordEq(keyword).updatedAt(System.currentTimeMillis()).execute()
            } else {
                getRelation().inserter().execute(YLEcConnectSearchHistory(keyword, System.currentTimeMillis()))
            }
            //4つ以上の場合は、古い物から削除
            while(3 < getRelation().selector().toList().size) {
                val deleteItem = getRelation().selector().orderByUpdatedAtAsc().first()
                getRelation().deleter().idEq(deleteItem.id).execute()
            }
        }.subscribeOn(Schedulers.io()).subscribe()
    }

    fun isExist(keyword: String): Boolean {
        return getRelation().selector().keywordEq(keyword).isEmpty.not()
    }
}
