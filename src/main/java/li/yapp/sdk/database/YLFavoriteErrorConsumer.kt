/*
 * RxJava error Consumer that logs each Throwable at error level, with its stack trace, under
 * YLFavorite.TAG.
 */
package li.yapp.sdk.database

import android.util.Log

import io.reactivex.functions.Consumer

internal object YLFavoriteErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Log.e(YLFavorite.TAG, "[errorConsumer][accept] error.message=${error.message}", error)
    }
}
