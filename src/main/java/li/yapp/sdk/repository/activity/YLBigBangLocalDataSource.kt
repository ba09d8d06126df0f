/*
 * Reads and writes device identifiers through YLDefaultManager, wrapping each operation in an Rx
 * source that does its work when subscribed. The ADID is stored per SKU, so reading or saving it
 * first needs a non-empty SKU and otherwise fails with a NullPointerException. Federated ids from
 * a bootstrap response are filtered by federation name, and the first KARTE id and the first Repro
 * id are saved. Any exception thrown inside the work reaches the subscriber as an error through
 * the emitter.
 */
package li.yapp.sdk.repository.activity

import android.util.Log
import io.reactivex.Completable
import io.reactivex.Observable
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.model.gson.fragmented.YLBigBangJSON
import li.yapp.sdk.model.gson.fragmented.YLBootstrapJSON
import li.yapp.sdk.model.gson.fragmented.YLFederation

class YLBigBangLocalDataSource(private val defaultManager: YLDefaultManager) {

    /**
     * Emits exactly one YLBigBangJSON built from the ADID stored for the current SKU and then
     * completes. A null or empty SKU or ADID becomes an error instead.
     */
    fun requestApplicationDeviceId(): Observable<YLBigBangJSON> {
        return Observable.create { emitter ->
            try {
                val sku = defaultManager.sku
                if (sku.isNullOrEmpty()) {
                    emitter.onError(NullPointerException("SKUがnullまたは空文字列"))
                } else {
                    val adid = defaultManager.getADID(sku)
                    if (adid.isNullOrEmpty()) {
                        emitter.onError(NullPointerException("ADIDがnullまたは空文字列"))
                    } else {
                        val bigbangJSON = YLBigBangJSON(adid)
                        emitter.onNext(bigbangJSON)
                        emitter.onComplete()
                    }
                }
            } catch (e: Throwable) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Only the adid field of the given JSON is saved, keyed by the current SKU.
     */
    fun saveApplicationDeviceId(bigBangJSON: YLBigBangJSON): Completable {
        Log.d(TAG, "[saveApplicationDeviceId] bigBangJSON=$bigBangJSON")
        return Completable.create { emitter ->
            try {
                val sku = defaultManager.sku
                if (sku.isNullOrEmpty()) {
                    emitter.onError(NullPointerException("SKUがnullまたは空文字列"))
                } else {
                    defaultManager.setADID(sku, bigBangJSON.adid)
                    emitter.onComplete()
                }
            } catch (e: Throwable) {
                emitter.onError(e)
            }
        }
    }

    fun saveFederatedIds(bootstrapJson: YLBootstrapJSON): Completable {
        Log.d(TAG, "[saveFederatedIds] bootstrapJson=$bootstrapJson")
        return Completable.create { emitter ->
            try {
                // For example, with two KARTE entries the error is logged and the first entry's id
                // is still saved. With no KARTE entry, the stored KARTE id is left untouched.
                val karteIds = bootstrapJson.federations.filter { it.name == YLFederation.Name.KARTE.value }
                val reproIds = bootstrapJson.federations.filter { it.name == YLFederation.Name.REPRO.value }
                if (karteIds.isNotEmpty()) {
                    if (karteIds.size > 1) {
                        Log.e(TAG, "KARTE IDが複数存在しています")
                    }
                    defaultManager.setKarteId(karteIds[0].id)
                }
                if (reproIds.isNotEmpty()) {
                    if (reproIds.size > 1) {
                        Log.e(TAG, "Repro IDが複数存在しています")
                    }
                    defaultManager.setReproId(reproIds[0].id)
                }
                // Completes even when neither federation appears in the bootstrap response.
                emitter.onComplete()
            } catch (e: Throwable) {
                emitter.onError(e)
            }
        }
    }

    companion object {
        private val TAG = YLBigBangLocalDataSource::class.java.simpleName
    }
}
