/*
 * Defines a Room entity for ECConnect search history, where each row stores a nullable keyword and
 * a numeric update time.
 */
package li.yapp.sdk.model.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * ECConnect内検索履歴
 */
@Entity(tableName = "ecconnect_search_history")
class YLEcConnectSearchHistory {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0

    /** 検索キーワード **/
    @ColumnInfo(name = "keyword")
    var keyword: String? = null

    /** 検索日時 **/
    @ColumnInfo(name = "updated_at")
    var updatedAt: Long = 0

    constructor() {
        // インスタンスの初期化
    }

    /**
     * Leaves id at 0 so Room generates it when the row is inserted.
     */
    constructor(keyword: String, updatedAt: Long) {
        this.keyword = keyword
        this.updatedAt = updatedAt
    }
}
