/*
 * RxJava success Consumer that takes an OkHttp Response and discards it.
 */
package li.yapp.sdk.database

import io.reactivex.functions.Consumer

import okhttp3.Response

internal object YLFavoriteConsumer : Consumer<Response> {
    override fun accept(response: Response) {
        // レスポンスは使わない
    }
}
