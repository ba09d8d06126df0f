package li.yapp.sdk.model.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 検索履歴データベースオブジェクトです.
 * Search history database object.
 */
@Entity(tableName = "searchBarHistory")
class YLSearchBarHistory {
    //id
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int = 0

    //URL
    @ColumnInfo(name = "url")
    var url: String = ""

    /**
     * Defaults to empty, so a row built by the no-arg constructor is never null here.
     */
    @ColumnInfo(name = "keyword")
    var keyword: String = ""

    constructor() : super()

    constructor(url: String, keyword: String) : this() {
        // インスタンスの初期化
        this.url  = url
        this.keyword  = keyword
    }

}
