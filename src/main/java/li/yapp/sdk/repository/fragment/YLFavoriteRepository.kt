/*
 * Keeps favorite entries in a local store and a remote service. addFavorite and deleteFavorite
 * change the local record first. Then, unless needsRemote is false, they call the remote API, and
 * the Completable fails when the HTTP response is unsuccessful. changeOverFavorite fetches both
 * lists and rewrites the local side to match the remote one. It reuses those two methods with
 * needsRemote set to false, so syncing sends no remote writes.
 */
package li.yapp.sdk.repository.fragment

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import li.yapp.sdk.model.database.YLFavorite
import li.yapp.sdk.util.YLISO8601Date

import retrofit2.Response

/**
 * YLFavoriteRepository
 * お気に入りエントリーのリストを返す。
 */
class YLFavoriteRepository(
        private val remoteDataSource: YLFavoriteRemoteDataSource,
        private val localDataSource: YLFavoriteLocalDataSource
) {
    companion object {
        private val TAG = YLFavoriteRepository::class.java.simpleName
    }

    /**
     * The remote call starts only after the local update completes, so a local failure skips it;
     * updatedAt is the current time as an ISO 8601 string.
     */
    fun addFavorite(favoriteId: String, needsRemote: Boolean = true): Completable {
        return localDataSource.update(
                favoriteId = favoriteId,
                updatedAt = YLISO8601Date.currentString()
        )
                .andThen(CompletableSource { observer ->
                    if (needsRemote) {
                        remoteDataSource.addFavorite(favoriteId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .subscribe({ response ->
                                    if (response.isSuccessful) {
                                        observer.onComplete()
                                    } else {
                                        // An unsuccessful response becomes an error that carries
                                        // the HTTP status message.
                                        observer.onError(Exception(response.raw().message()))
                                    }
                                }, { throwable ->
                                    observer.onError(throwable)
                                })
                    } else {
                        observer.onComplete()
                    }
                })
    }

    fun deleteFavorite(favoriteId: String, needsRemote: Boolean = true): Completable {
        // The local delete runs first and emits a deleted row count; the remote step follows
        // whatever count is emitted, including zero.
        return localDataSource.delete(favoriteId = favoriteId).flatMapCompletable { deletedRecordCount ->
            Completable.create { emitter ->
                if (needsRemote) {
                    remoteDataSource.deleteFavorite(favoriteId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe({ response ->
                                if (response.isSuccessful) {
                                    emitter.onComplete()
                                } else {
                                    emitter.onError(Exception(response.raw().message()))
                                }
                            }, { throwable ->
                                emitter.onError(throwable)
                            })
                } else {
                    emitter.onComplete()
                }
            }
        }
    }

    val favoriteAll: Single<List<YLFavorite>>
        get() = localDataSource.selectAll()

    val remoteFavoriteAll: Single<Response<Map<String, Boolean>>>
        get() = remoteDataSource.requestFavoriteList()

    /**
     * エントリーのお気に入りステータスを提供する
     * @param favoriteId
     * @return このエントリがお気に入りかどうかをフラグで返す SingleObservable
     */
    fun isFavorite(favoriteId: String): Single<Boolean> {
        return localDataSource.exists(favoriteId = favoriteId)
    }

    /**
     * The two requests are zipped, so the sync starts only when both the remote and local lists
     * have arrived, and an error from either one fails the whole Completable.
     */
    fun changeOverFavorite(): Completable = Single.zip(remoteFavoriteAll, favoriteAll){ remoteFavorite, localFavorite ->
        //remoteのお気に入り
        val remoteFavoriteIds = mutableSetOf<String>()
        //リモートのお気に入りを取得
        when{
            remoteFavorite.isSuccessful -> {
                remoteFavorite.body()?.keys?.let {
                    remoteFavoriteIds.addAll(it)
                }
            }
            else -> {
                // An unsuccessful remote response aborts the sync before any local change is made.
                throw Throwable(remoteFavorite.errorBody()?.string())
            }
        }
        //localのお気に入り
        val localFavoriteIds = mutableSetOf<String>()
        //ローカルのお気に入りを取得
        localFavorite.forEach{
            it.entryId?.let { entryId ->
                localFavoriteIds.add(entryId)
            }
        }


        //リモートにのみあるお気に入りを抽出し、両方にあるものはローカルの集合から外す
        val localFavoriteIdsMinus = mutableSetOf<String>()
        remoteFavoriteIds.forEach {
            // remove returns true for ids present on both sides, leaving only local-only ids in
            // localFavoriteIds; for example, remote {a,b} and local {b,c} give localFavoriteIds
            // {c} and localFavoriteIdsMinus {a}.
            if(!localFavoriteIds.remove(it)) {
                localFavoriteIdsMinus.add(it)
            }
        }

        //リモートにないローカルのお気に入りは、ローカルから解除する。
        localFavoriteIds.forEach {
            // Each change blocks until it finishes, so deletions and then additions run one by one
            // before the Completable completes; in the example, c is deleted and a is added.
            deleteFavorite(it, false).blockingAwait()
        }

        //ローカルにないリモートのお気に入りは、ローカルに登録する
        localFavoriteIdsMinus.forEach {
            addFavorite(it, false).blockingAwait()
        }
    }.toCompletable()
}
