/*
 * Looks up barcode reader histories matching the given completion value through the repository and
 * returns its Single unchanged.
 */
package li.yapp.sdk.usecase.fragment

import io.reactivex.Single
import li.yapp.sdk.model.database.YLBarcodeReaderHistory
import li.yapp.sdk.repository.fragment.YLBarcodeReaderHistoryRepository

class YLBarcodeReaderHistoryUseCase(private val repository: YLBarcodeReaderHistoryRepository) {

    fun loadHistories(completion: String): Single<List<YLBarcodeReaderHistory>> {
        return repository.find(completion)
    }
}
