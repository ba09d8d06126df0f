/*
 * Moshi model holding a linked service's Name and Id; the enum lists known services with their
 * lowercase string values.
 */
package li.yapp.sdk.model.gson.fragmented

import com.squareup.moshi.Json

/**
 * 連携サービス情報クラス
 */
data class YLFederation(
    @Json(name = "Name")
    val name: String = "",
    @Json(name = "Id")
    val id: String = ""
) {
    /**
     * 連携サービスに基づいた種別
     */
    enum class Name(val value: String) {
        KARTE("karte"),
        REPRO("repro")
    }
}
