/*
 * Wraps a Play Billing client in RxJava Singles and decides, from a tab bar feed, whether an
 * access code needs a subscription. shouldSwitchApp collects the subscription SKUs for the code,
 * tries restore first, falls back to subscribe, and reports on the main thread. Results reach
 * callers through one shared slot: billingClient reports to onPurchasesUpdated, which forwards to
 * purchaseListener. Flows and queries set that listener and clear it when they emit, so only one
 * of them should be pending at a time.
 */
package li.yapp.sdk.support

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON

/**
 * Google Play Billing (Library 1.x) の購読・購入履歴を扱うクライアント
 */
class YLBillingClient(val context: Context) : PurchasesUpdatedListener {

    companion object {
        val TAG: String = YLBillingClient::class.java.simpleName

        /** 課金が必要なアクセスコードを載せる contributor の name(uri の query "sku" が購読の SKU、末尾が "=アクセスコード") */
        private const val CONTRIBUTOR_NAME_BILLING = "billing"
        private const val QUERY_SKU = "sku"

        /**
         * 新しいアクセスコードのアプリへ切り替えてよいかを、購読の状態から判定します。
         * callback(true) は購読がない(購入されなかった)ため元のアプリに戻すこと、
         * callback(false) は新しいアクセスコードで起動してよいことを表します。
         * 購入・リストアの失敗は callback(false, error) で通知します。
         */
        fun shouldSwitchApp(activity: Activity, tabbarJson: YLTabbarJSON, activationCode: String, callback: (Boolean, Throwable?) -> Unit) {
            Log.d(TAG, "[shouldSwitchApp] activationCode=$activationCode")
            // Example: billing contributors matching the code with uris carrying sku=plan_a and an
            // empty sku= give skus [plan_a]. A uri without sku yields null, which mapNotNull
            // drops.
            val skus = tabbarJson.feed.contributorByName(CONTRIBUTOR_NAME_BILLING)
                    .filter { it.hasActivationCode(activationCode) }
                    .mapNotNull { Uri.parse(it.uri).getQueryParameter(QUERY_SKU) }
                    .filter { it.isNotEmpty() }
            if (skus.isEmpty()) {
                // 課金の要らないアクセスコード
                callback(false, null)
                return
            }

            // Each check uses a new client built on the activity. It is ended in both the success
            // and error paths below.
            val client = YLBillingClient(activity)
            // Any error from restore, including a failed connection, leads to subscribe, which
            // starts a purchase flow for the first SKU only.
            client.restore(skus, BillingClient.SkuType.SUBS, activationCode)
                    .onErrorResumeNext { error: Throwable ->
                        Log.d(TAG, "[shouldSwitchApp][restore] not purchased: ${error.message}")
                        client.subscribe(activity, skus.first(), BillingClient.SkuType.SUBS, activationCode)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        client.endConnection()
                        // Delivered on the main thread. The value is inverted: a restored or newly
                        // bought SKU gives false, which allows the switch. A cancelled purchase
                        // arrives as a USER_CANCELED result and gives true.
                        callback(!result.isPurchased(skus), null)
                    }, { error ->
                        Log.e(TAG, "[shouldSwitchApp][onError] error.message=${error.message}", error)
                        client.endConnection()
                        callback(false, error)
                    })
        }
    }

    /** 購入結果・購入履歴: レスポンスコードと、対象 SKU の購入 */
    class YLPurchaseResult(val responseCode: Int, val purchases: List<Purchase>, val extra: String) {
        /**
         * Needs both an OK code and at least one purchase whose sku is in skus. For example, OK
         * with purchases for plan_b only is false for [plan_a].
         */
        fun isPurchased(skus: List<String>) = responseCode == BillingClient.BillingResponse.OK && purchases.any { skus.contains(it.sku) }
    }

    class YLBillingClientException(message: String) : Exception(message)

    /** 購入フロー・購入履歴の結果の受け取り先 */
    var purchaseListener: PurchasesUpdatedListener? = null

    /**
     * The client reports every purchase update to this object, which forwards it to
     * purchaseListener.
     */
    internal val billingClient: BillingClient = BillingClient.newBuilder(context).setListener(this).build()

    override fun onPurchasesUpdated(responseCode: Int, purchases: MutableList<Purchase>?) {
        Log.d(TAG, "[onPurchasesUpdated] responseCode=$responseCode, purchases=$purchases")
        // Updates that arrive while no listener is set are logged and dropped.
        purchaseListener?.onPurchasesUpdated(responseCode, purchases)
    }

    /**
     * Billing サービスへ接続します(接続済みならそのまま)。接続できなければ YLBillingClientException
     */
    fun startConnection(): Single<Int> = Single.create { emitter ->
        if (billingClient.isReady) {
            // A client that is already ready skips reconnecting.
            emitter.onSuccess(BillingClient.BillingResponse.OK)
            return@create
        }
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(responseCode: Int) {
                Log.d(TAG, "[startConnection][onBillingSetupFinished] responseCode=$responseCode")
                if (responseCode == BillingClient.BillingResponse.OK) {
                    emitter.onSuccess(responseCode)
                } else {
                    // tryOnError ignores the call once the Single has ended, for example a
                    // disconnect after a successful setup, instead of reporting an undeliverable
                    // error.
                    emitter.tryOnError(YLBillingClientException("[startConnection] responseCode=$responseCode"))
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.d(TAG, "[startConnection][onBillingServiceDisconnected]")
                emitter.tryOnError(YLBillingClientException("[startConnection] billing service disconnected"))
            }
        })
    }

    /**
     * shouldSwitchApp calls this after it receives a result or an error.
     */
    fun endConnection() {
        billingClient.endConnection()
    }

    /** 購入履歴を調べる */
    fun queryPurchase(skus: List<String>, skuType: String, extra: String): Single<YLPurchaseResult> =
            Single.create(YLBillingClientQueryPurchaseClosure(this, skus, skuType, extra))

    /** SKU の詳細を調べる(失敗時は空のリスト) */
    fun querySkuDetails(skus: List<String>, skuType: String): Single<List<SkuDetails>> =
            startConnection().flatMap {
                // Runs only after the connection succeeds, so the query starts on a ready client.
                Single.create<List<SkuDetails>> { emitter ->
                    val params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(skuType).build()
                    billingClient.querySkuDetailsAsync(params, YLBillingClientQuerySkuDetailsClosure1x1(emitter))
                }
            }

    /** 購入フローを開始し、その結果を返す */
    fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails, extra: String): Single<YLPurchaseResult> =
            Single.create { emitter ->
                purchaseListener = PurchasesUpdatedListener { responseCode, purchases ->
                    purchaseListener = null
                    // The listener clears itself before emitting, so a later update cannot reach
                    // this finished Single. Null purchases become an empty list.
                    emitter.onSuccess(YLPurchaseResult(responseCode, purchases.orEmpty(), extra))
                }
                val params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).setAccountId(extra).build()
                // Expects a connected client, as in subscribe, where querySkuDetails has already
                // connected. The returned code is only logged; the outcome arrives through
                // purchaseListener.
                val responseCode = billingClient.launchBillingFlow(activity, params)
                Log.d(TAG, "[launchBillingFlow] responseCode=$responseCode")
            }

    /** 購読する(購入済みの確認 → SKU の詳細 → 購入フロー) */
    fun subscribe(activity: Activity, sku: String, skuType: String, extra: String): Single<YLPurchaseResult> =
            Single.create(YLBillingClientSubscribeClosure(this, activity, sku, skuType, extra))

    /** 購入済みの購読をリストアする(購入されていなければ YLBillingClientException) */
    fun restore(skus: List<String>, skuType: String, extra: String): Single<YLPurchaseResult> =
            Single.create(YLBillingClientRestoreClosure(this, skus, skuType, extra))
}
