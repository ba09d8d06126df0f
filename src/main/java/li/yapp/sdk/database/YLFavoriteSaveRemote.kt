/*
 * RxJava Function for flatMap-style chaining that maps an upstream Boolean to an ObservableSource
 * of Response, built from the held favorite's context and request builder.
 */
package li.yapp.sdk.database

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

import li.yapp.sdk.rx.request.RequestCacheObservable

import okhttp3.Request
import okhttp3.Response

class YLFavoriteSaveRemote(private val favorite: YLFavorite, private val observable: RequestCacheObservable, private val builder: Request.Builder) : Function<Boolean, ObservableSource<Response>> {
    /**
     * The Boolean is ignored, so true and false both lead to the same create call.
     */
    override fun apply(t: Boolean): ObservableSource<Response> {
        return observable.create(favorite.context, builder)
    }
}
