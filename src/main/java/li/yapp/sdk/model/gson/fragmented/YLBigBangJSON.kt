/*
 * Moshi model holding the ADID value, empty by default.
 */
package li.yapp.sdk.model.gson.fragmented

import com.squareup.moshi.Json

data class YLBigBangJSON(
    @Json(name = "ADID")
    val adid: String = ""
)
