/*
 * Reads and writes favorite entries in the local Orma database, keyed by entry id, and returns
 * each query as an RxJava type. The update method relies on exists, which relies on select, to
 * choose between updating and inserting a row inside one transaction.
 */
package li.yapp.sdk.repository.fragment

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import li.yapp.sdk.model.database.OrmaDatabase
import li.yapp.sdk.model.database.YLFavorite

class YLFavoriteLocalDataSource(private val orma: OrmaDatabase) {

    /**
     * Counts only rows with a non-null entry id, so an empty table yields 0.
     */
    fun count(): Single<Long> = orma
        .relationOfYLFavorite()
        .selector()
        .entryIdIsNotNull()
        .executeAsObservable()
        .count()

    /**
     * Emits the number of rows deleted, which is 0 when no row has that id.
     */
    fun delete(favoriteId: String): Single<Int> = orma
        .relationOfYLFavorite()
        .deleter()
        .entryIdEq(favoriteId)
        .executeAsSingle()

    fun exists(favoriteId: String): Single<Boolean> = select(favoriteId)
        .toList()
        .map {
            // True when select emitted at least one matching row.
            it.isNotEmpty()
        }

    fun select(favoriteId: String): Observable<YLFavorite> = orma
        .relationOfYLFavorite()
        .selector()
        .entryIdEq(favoriteId)
        .executeAsObservable()

    /**
     * The query runs synchronously on subscription and has no entry-id filter, unlike count.
     */
    fun selectAll(): Single<List<YLFavorite>> = Single.create { emitter ->
        orma
            .relationOfYLFavorite()
            .selector()
            .toList()
            .let { emitter.onSuccess(it) }
    }

    fun update(
        favoriteId: String,
        updatedAt: String
    ): Completable = orma
        .transactionAsCompletable {
            // Blocks inside the transaction so that the choice between update and insert is made
            // before it commits.
            if (exists(favoriteId).blockingGet()) {
                orma
                    .relationOfYLFavorite()
                    .updater()
                    .entryIdEq(favoriteId)
                    .entryId(favoriteId)
                    .updatedAt(updatedAt)
                    .execute()
            } else {
                orma
                    .relationOfYLFavorite()
                    .inserter()
                    .execute(
                        YLFavorite(
                            entryId = favoriteId,
                            updatedAt = updatedAt
                        )
                    )
            }
        }
}
