/*
 * Keeps barcode reader history rows in the Orma database, grouped by their completion value. find
 * returns the rows for one completion newest-first by id. save keeps one row per completion and
 * result pair and caps how many rows one completion can hold. Both run their work on the io
 * scheduler and deliver results on the Android main thread.
 */
package li.yapp.sdk.repository.fragment

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Arrays

import li.yapp.sdk.model.database.OrmaDatabase
import li.yapp.sdk.model.database.YLBarcodeReaderHistory
import li.yapp.sdk.model.database.YLBarcodeReaderHistory_Relation

class YLBarcodeReaderHistoryLocalDataSource(private val orma: OrmaDatabase) {

    private fun barcodeReaderHistoryRelation(): YLBarcodeReaderHistory_Relation =
        orma.relationOfYLBarcodeReaderHistory()

    private fun isExist(completion: String, result: String): Boolean =
        !barcodeReaderHistoryRelation().selector().completionEq(completion).resultEq(result).isEmpty

    private fun getRecodeLength(completion: String): Int =
        barcodeReaderHistoryRelation().completionEq(completion).toList().size

    fun find(completion: String): Single<List<YLBarcodeReaderHistory>> {
        // Checks whether the whole table is empty, not just this completion; in that case it emits
        // an empty list without running the query.
        return if (barcodeReaderHistoryRelation().isEmpty) {
            Single.create<List<YLBarcodeReaderHistory>> { emitter ->
                val histories: List<YLBarcodeReaderHistory> = Arrays.asList()
                emitter.onSuccess(histories)
            }
        } else {
            barcodeReaderHistoryRelation().selector().completionEq(completion)
                .orderByIdDesc()
                .executeAsObservable()
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * 同じ履歴があれば削除し、20件以上ある場合は1件削除してから保存する
     */
    fun save(completion: String, result: String): Completable =
        orma.transactionAsCompletable {
            // Because the check, delete and insert share one transaction, no other write can land
            // between them.
            val relation = barcodeReaderHistoryRelation()
            val exists = isExist(completion, result)
            if (exists) {
                // Deletes one matching row so that the insert below adds the pair again as a new
                // row instead of as a duplicate.
                relation.deleter().idEq(barcodeReaderHistoryRelation().selector().completionEq(completion).resultEq(result).first().id).execute()
            } else {
                // Runs only when no duplicate was removed. For example, with 20 rows the row with
                // the lowest id is deleted and the insert brings the count back to 20.
                if (getRecodeLength(completion) >= 20) {
                    relation.deleter().idEq(barcodeReaderHistoryRelation().selector().completionEq(completion).orderByIdAsc().first().id).execute()
                }
            }

            relation.inserter().execute(YLBarcodeReaderHistory(completion, result))
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
