/*
 * Wraps the EC data calls: one REST layout call through YLService and three gRPC unary calls
 * (goods detail, goods search, goods params), each returned as an RxJava Single. One gRPC module
 * and one client info, built from ecId and contentName, are created per instance and shared by all
 * three gRPC calls. Search also sizes the page from device memory and Wi-Fi state and fills unset
 * filters before sending. The gRPC work runs inside Single.create, so it starts only on
 * subscription and blocks the subscribing thread until the response arrives; an exception from
 * get() reaches the subscriber as an error.
 */
package li.yapp.sdk.repository.fragment

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.util.Log
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import io.grpc.stub.ClientCalls
import io.reactivex.Single
import li.yapp.sdk.model.api.YLGrpcModule
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.gson.YLEcJSON
import li.yapp.sdk.util.YLAPIUtil
import valvania.nativeapi.v1.GoodsOuterClass.GoodsDetailRequest
import valvania.nativeapi.v1.GoodsOuterClass.GoodsDetailResponse
import valvania.nativeapi.v1.GoodsOuterClass.SearchGoodsRequest
import valvania.nativeapi.v1.GoodsOuterClass.SearchGoodsResponse
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Item.Category
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Item.Color
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Item.Name
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Item.Price
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Item.Sale
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Item.Stock
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Item.Type
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Sort
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParamsResponse
import valvania.nativeapi.v1.GoodsParamServiceGrpc
import valvania.nativeapi.v1.GoodsServiceGrpc

class YLEcConnectRemoteDataSource(private val application: Application,
                                  userAgent: String,
                                  target: String,
                                  val ecId: String,
                                  contentName: String,
                                  private val service: YLService) {

    companion object {
        private val logTag = YLEcConnectRemoteDataSource::class.java.simpleName

        /** 小容量でのリクエスト件数 */
        const val ITEM_MIN_REQUEST_COUNT = 21

        /** 中～大容量でのリクエスト件数 */
        const val ITEM_MIDDLE_REQUEST_COUNT = 51

        /** リンク情報からECIDを取り出すキー */
        const val LINK_FINDER_EC_ID_KEY = "ec_id"
    }

    /**
     * The third argument is true only when the configured API endpoint uses the http scheme.
     */
    private val grpcModule = YLGrpcModule.instance(userAgent, target, YLAPIUtil.endpoint(application).scheme == "http")

    // ベースとなるClientInfoの生成
    private val clientInfo = grpcModule.provideEcconnectClientInfo(ecId, contentName)

    /**
     * The REST call is passed straight to YLService with no client info or logging.
     */
    fun requestEcLayout(url: String, queryMap: Map<String, String>): Single<YLEcJSON> {
        return service.requestEcLayout(url, queryMap)
    }

    /**
     * The caller's builder is changed in place, and build() runs only at subscription, so edits
     * made to it before subscribing are still sent.
     */
    fun requestItemDetail(requestBuilder: GoodsDetailRequest.Builder): Single<GoodsDetailResponse> {
        Log.i(logTag, "[requestItemDetail] requestBuilder=$requestBuilder")

        // ベースを混ぜるのだよ
        requestBuilder.setClientInfo(clientInfo)

        return Single.create {
            val stub = grpcModule.provideEcconnectGoodsAsync()
            val request = requestBuilder.build()
            // futureUnaryCall returns a future and get() waits on it, which turns the asynchronous
            // stub into a blocking call on the subscriber's thread.
            val response = ClientCalls.futureUnaryCall(stub.channel.newCall(GoodsServiceGrpc.getGoodsDetailMethod(), stub.callOptions), request).get()
            it.onSuccess(response)
        }
    }

    /**
     * The page size, the filler filters and the client info are all written into the caller's
     * builder before any subscription.
     */
    fun requestItemSearch(requestBuilder: SearchGoodsRequest.Builder): Single<SearchGoodsResponse> {
        Log.i(logTag, "[requestItemSearch]　requestBuilder=$requestBuilder")

        // ベースを混ぜるのだよ
        requestBuilder.setClientInfo(clientInfo)

        // 端末スペックから取得件数とか変えとく
        val memoryInfo: ActivityManager.MemoryInfo =
            ActivityManager.MemoryInfo()
        val activityManager: ActivityManager =
            application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.getMemoryInfo(memoryInfo)
        // lowMemory is the system's current low-memory flag, so the page size can differ between
        // two calls on the same device.
        val isLowMemory: Boolean = memoryInfo.lowMemory

        // ネットワークの品質
        val isWifi = if (!isLowMemory) {
            // Wi-Fi counts if any known network has Wi-Fi transport, not only the active one; the
            // check is skipped under low memory because that case always gets the small count.
            val cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            cm != null && cm.allNetworks.any {
                cm.getNetworkCapabilities(it)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
            }
        } else {
            false
        }

        // For example, low memory gives 21, enough memory with Wi-Fi gives 51, and enough memory
        // on mobile data gives 21.
        val requestCount = if (isLowMemory) {
            ITEM_MIN_REQUEST_COUNT
        } else if(isWifi) {
            ITEM_MIDDLE_REQUEST_COUNT
        } else {
            ITEM_MIN_REQUEST_COUNT
        }
        // end を changeするために、requestBuilderからparamを取り出す
        val param = requestBuilder.param
        val paramBuilder = param.toBuilder()
        val indexBuilder = param.index.toBuilder()
        // The end index is derived from the start, so a start of 40 on Wi-Fi gives an end of 91
        // whatever end the caller set.
        indexBuilder.end = param.index.start + requestCount
        paramBuilder.index = indexBuilder.build()
        // 未設定の項目には空のリクエストを入れる
        if (!paramBuilder.hasName()) {
            // Each of the eight sub-filters that is unset gets an empty default request, so the
            // message always carries them; filters the caller already set are left as they are.
            val n = Name.Request.newBuilder().build()
            paramBuilder.name = n
        }

        if (!paramBuilder.hasCategory()) {
            paramBuilder.category = Category.Request.newBuilder().build()
        }

        if (!paramBuilder.hasColor()) {
            paramBuilder.color = Color.Request.newBuilder().build()
        }

        if (!paramBuilder.hasType()) {
            paramBuilder.type = Type.Request.newBuilder().build()
        }

        if (!paramBuilder.hasPrice()) {
            paramBuilder.price = Price.Request.newBuilder().build()
        }

        if (!paramBuilder.hasSale()) {
            paramBuilder.sale = Sale.Request.newBuilder().build()
        }

        if (!paramBuilder.hasStock()) {
            paramBuilder.stock = Stock.Request.newBuilder().build()
        }

        if (!paramBuilder.hasSort()) {
            paramBuilder.sort = Sort.Request.newBuilder().build()
        }

        // Writing the param back means the caller's builder keeps the changed index and filler
        // filters after this call.
        requestBuilder.param = paramBuilder.build()

        return Single.create {
            val stub = grpcModule.provideEcconnectGoodsAsync()
            val request = requestBuilder.build()
            val response = ClientCalls.futureUnaryCall(stub.channel.newCall(GoodsServiceGrpc.getSearchMethod(), stub.callOptions), request).get()
            it.onSuccess(response)
        }
    }

    /**
     * The shared client info is itself the request message here, so the call takes no arguments.
     */
    fun requestParam(): Single<GoodsParamsResponse> {

        return Single.create {
            val stub = grpcModule.provideEcconnectGoodsParamAsync()
            val response = ClientCalls.futureUnaryCall(stub.channel.newCall(GoodsParamServiceGrpc.getGoodsParamsMethod(), stub.callOptions), clientInfo).get()
            it.onSuccess(response)
        }
    }
}
