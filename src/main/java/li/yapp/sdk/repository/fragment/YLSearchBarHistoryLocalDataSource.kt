/*
 * Keeps per-URL search keyword history in an Orma table through RxJava. find emits one URL's rows,
 * highest id first, or an empty list when the table has no rows at all. save runs one transaction
 * on the io scheduler: it drops a matching url/keyword row if present, otherwise the URL's
 * lowest-id row once it has 20 or more, then inserts the new entry.
 */
package li.yapp.sdk.repository.fragment

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import li.yapp.sdk.model.database.OrmaDatabase
import li.yapp.sdk.model.database.YLSearchBarHistory
import li.yapp.sdk.model.database.YLSearchBarHistory_Relation
import java.util.Arrays

class YLSearchBarHistoryLocalDataSource(private val orma: OrmaDatabase) {

    companion object

    private fun getSearchBarHistoryRelation(): YLSearchBarHistory_Relation {

        return orma.relationOfYLSearchBarHistory()

    }
    fun find(url : String) : Single<List<YLSearchBarHistory>>{

        return (
            if (getSearchBarHistoryRelation().isEmpty) {
                // An empty table answers at once with an empty list, skipping the query.
                Single.create<List<YLSearchBarHistory>> { emitter ->
                    emitter.onSuccess(Arrays.asList())
                }
            }
            else{
                // Nothing is queried until the returned Single is subscribed; the query then runs
                // on an io thread.
                getSearchBarHistoryRelation().selector().urlEq(url).orderByIdDesc().executeAsObservable().toList().subscribeOn(Schedulers.io())
            }
        )

    }

    fun save(url : String, keyword: String){

        orma.transactionAsCompletable {
            getSearchBarHistoryRelation().apply {
                //同じキーワードがあれば先に削除
                if (!getSearchBarHistoryRelation().selector().urlEq(url).keywordEq(keyword).isEmpty) {
                    getSearchBarHistoryRelation().selector().urlEq(url).keywordEq(keyword).first().let { ylSearchBarHistory -> deleter().idEq(ylSearchBarHistory.id).execute() }
                }
                //20件以上あれば一番古いものを削除
                else if (getSearchBarHistoryRelation().urlEq(url).toList().size >= 20){
                    getSearchBarHistoryRelation().selector().urlEq(url).orderByIdAsc().first().let { ylSearchBarHistory -> deleter().idEq(ylSearchBarHistory.id).execute() }
                }
                //検索履歴を保存
                inserter().execute(YLSearchBarHistory(url = url, keyword = keyword))
            }
        }.subscribeOn(Schedulers.io()).subscribe()
    }

}
