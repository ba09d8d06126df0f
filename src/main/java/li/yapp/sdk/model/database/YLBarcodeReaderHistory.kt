package li.yapp.sdk.model.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * バーコードリーダーの検索履歴データベースオブジェクトです.
 * Barcode reader history database object.
 */
@Entity(tableName = "barcodeReaderHistory")
class YLBarcodeReaderHistory {
    /**
     * Room assigns the id on insert when it is left at 0.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int = 0

    @ColumnInfo(name = "completion")
    var completion: String = ""

    @ColumnInfo(name = "result")
    var result: String = ""

    constructor() : super()

    constructor(completion: String, result: String) : this() {
        // インスタンスの初期化
        this.completion  = completion
        this.result  = result
    }

}
