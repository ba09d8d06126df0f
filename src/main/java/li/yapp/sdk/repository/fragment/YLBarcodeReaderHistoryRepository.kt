/*
 * Reads and writes barcode reader history through the local data source. Both methods key by
 * YLStringUtil.md5Hex of completion, so saved rows match later lookups for the same completion.
 */
package li.yapp.sdk.repository.fragment

import io.reactivex.Completable
import io.reactivex.Single

import li.yapp.sdk.model.database.YLBarcodeReaderHistory
import li.yapp.sdk.util.YLStringUtil

class YLBarcodeReaderHistoryRepository(
    private val localDataSource: YLBarcodeReaderHistoryLocalDataSource
) {

    fun find(completion: String): Single<List<YLBarcodeReaderHistory>> =
        localDataSource.find(YLStringUtil.md5Hex(completion))

    fun save(completion: String, result: String): Completable =
        localDataSource.save(YLStringUtil.md5Hex(completion), result)
}
