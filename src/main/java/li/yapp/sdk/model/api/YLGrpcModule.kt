/*
 * Builds one gRPC channel to the target with the given User-Agent and, when asked, without TLS. It
 * hands out async stubs for the goods and goods-param services, and all of them share that
 * channel. It also builds the ClientInfo messages passed to those services. The companion object
 * caches a single module and reuses it while the user agent, target and plaintext setting all stay
 * the same. Any change shuts down the old channel and replaces the module, so stubs taken from the
 * old module stop accepting new calls.
 */
package li.yapp.sdk.model.api

import io.grpc.ManagedChannel
import io.grpc.ManagedChannelBuilder
import valvania.nativeapi.v1.Common
import valvania.nativeapi.v1.GoodsParamServiceGrpc
import valvania.nativeapi.v1.GoodsServiceGrpc

/**
 * EC連携の gRPC チャンネルとスタブを作る
 *
 * @param userAgent 送る User-Agent
 * @param target    接続先 (host:port)
 * @param plaintext TLS を使わない (接続先のスキームが http)
 */
class YLGrpcModule private constructor(
    val userAgent: String,
    val target: String,
    val plaintext: Boolean
) {
    /**
     * The channel is built eagerly when the module is created. Without plaintext the builder keeps
     * its default TLS transport.
     */
    private val channel: ManagedChannel = ManagedChannelBuilder
        .forTarget(target)
        .userAgent(userAgent)
        .apply { if (plaintext) usePlaintext() }
        .build()

    /**
     * Only assembles a message and does not use the channel.
     */
    fun provideEcconnectClientInfo(ecId: String, contentName: String): Common.ClientInfo {
        return Common.ClientInfo.newBuilder()
            .setEcId(ecId)
            .setContentName(contentName)
            .build()
    }

    fun provideEcconnectGoodsAsync(): GoodsServiceGrpc.GoodsServiceStub {
        // A new stub is made on each call, but every stub rides the same channel.
        return GoodsServiceGrpc.newStub(channel)
    }

    fun provideEcconnectGoodsParamAsync(): GoodsParamServiceGrpc.GoodsParamServiceStub {
        return GoodsParamServiceGrpc.newStub(channel)
    }

    companion object {
        private var instance: YLGrpcModule? = null

        /**
         * 同じ接続先・User-Agent ならチャンネルを使い回す
         */
        @JvmStatic
        @Synchronized
        fun instance(userAgent: String, target: String, plaintext: Boolean): YLGrpcModule {
            val current = instance
            // All three settings must match for reuse. A change in any one of them builds a new
            // module.
            if (current != null && current.userAgent == userAgent && current.target == target && current.plaintext == plaintext) {
                return current
            }
            // The old channel is shut down before its replacement is stored, so only one cached
            // channel stays open here.
            current?.channel?.shutdown()
            return YLGrpcModule(userAgent, target, plaintext).also { instance = it }
        }
    }
}
