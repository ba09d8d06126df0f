package li.yapp.sdk.model.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * お気に入りの情報を内包するデータベースオブジェクトです.
 * Favorite database object.
 */
@Entity(tableName = "favorite")
class YLFavorite {
    //id
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int = 0
    //entryID
    @ColumnInfo(name = "entryId")
    var entryId: String? = null
    //更新日
    @ColumnInfo(name = "updated_at")
    var updatedAt: String? = null

    constructor() : super()

    /**
     * Both values may be null, and id stays 0 until Room assigns one on insert.
     */
    constructor(entryId: String?, updatedAt: String?) : this() {
        // インスタンスの初期化
        this.entryId = entryId
        this.updatedAt = updatedAt

    }

}
