/*
 * Loads shop list and shop detail feeds through YLShopRepository and turns the JSON into display
 * models, reading favorite state from YLFavoriteRepository. Colors come from the
 * applicationDesignConfig map by key. The list-level designConfig is built once in init, while
 * cell and detail configs are rebuilt on every load. reloadListData maps each entry to a
 * YLShopCell and can drop non-favorites, and reloadDetailData maps one feed to YLShopDetailData.
 * isFavorite blocks the current thread, so each conversion that checks favorites waits on the
 * repository once per shop.
 */
package li.yapp.sdk.usecase.fragment

import android.graphics.Color
import android.net.Uri

import com.google.android.gms.maps.model.LatLng

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.regex.Pattern

import li.yapp.sdk.model.data.YLShopCell
import li.yapp.sdk.model.data.YLShopData
import li.yapp.sdk.model.data.YLShopDetailData
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.remote.json.YLShopDetailJSON
import li.yapp.sdk.model.remote.json.YLShopJSON
import li.yapp.sdk.repository.fragment.YLFavoriteRepository
import li.yapp.sdk.repository.fragment.YLShopRepository

class YLShopUseCase(val repository: YLShopRepository, private val favoriteRepository: YLFavoriteRepository, private val applicationDesignConfig: Map<String, String>) {
    /**
     * Set exactly once in init and passed into every YLShopData that reloadListData produces.
     */
    val designConfig: YLShopData.DesignConfig

    /**
     * DesignConfigをクラスが生成された時点で初期化しておく
     */
    init {
        // The two lighter text colors reuse the text color key with alpha 0.1 and 0.4, so that
        // key's value must be an #AARRGGBB code (see getColor).
        val lightTextColor = getColor("tableviewcell-text-color", 0.1f)
        val mediumTextColor = getColor("tableviewcell-text-color", 0.4f)
        val detailTextColor = getColor("tableviewcell-detailtext-color", 1.0f)
        val cellBackgroundColor = getColor("tableviewcell-background-color", 1.0f)
        val borderColor = getColor("tableviewcell-border-color", 1.0f)
        val backgroundColor = getColor("tableview-background-color", 1.0f)
        designConfig = YLShopData.DesignConfig(
                backgroundColor,
                cellBackgroundColor,
                detailTextColor,
                mediumTextColor,
                lightTextColor,
                detailTextColor,
                borderColor,
                detailTextColor
        )
    }

    /**
     * Returns the repository's Completable as it is: nothing happens until it is subscribed, and
     * no scheduler is set here.
     */
    fun setFavorite(favoriteId: String, isFavorite: Boolean): Completable {
        if (isFavorite) {
            return favoriteRepository.addFavorite(favoriteId)
        } else {
            return favoriteRepository.deleteFavorite(favoriteId)
        }
    }

    /**
     * 指定されたURLからから店舗リストを取得する
     *
     * @param requestUrl 読み込むURL
     * @return 解析結果のモデルが入ったMaybe
     */
    fun reloadListData(requestUrl: String): Maybe<YLShopData> {
        return repository.reloadListData(requestUrl, mapOf()).map { json ->
            val feed = json.feed

            // Only the exact string "1" turns favorites-only on; a missing options map or key
            // leaves it off.
            val optionFilterFavoriteShope = feed.options?.get("favorite-shops-only") == "1"

            // isFavoriteShopOnlyがtrueの場合、取得データ内容からさらにフィルタする
            // isFavoriteShopOnlyがfalseの場合、APIからの応答内容をそのままセットする
            val entries =
                if (optionFilterFavoriteShope) {
                    // This filter calls isFavorite for every entry, even when the feed has no icon
                    // and the cells will then show isFavorite as false.
                    filterFavorites(feed.entry)
                } else {
                    feed.entry
                }

            // APIからの応答値を解析して値をセットする
            val hasIcon = json.feed.icon?.isNotEmpty() ?: false
            val shopCells = mutableListOf<YLShopCell>()
            val designConfigCell = getCellDesignConfig()
            // The map block runs on whatever thread the repository emits on, and each entry can
            // block there on a favorite lookup when hasIcon is true.
            for (entry in entries) {
                shopCells.add(convertEntry(entry = entry, hasIcon = hasIcon, designConfig = designConfigCell))
            }
            // A missing id, title or icon becomes an empty string.
            return@map YLShopData(
                json.signature(),
                feed.id ?: "",
                feed.title ?: "",
                shopCells,
                json.feed.icon ?: "",
                feed.analytics,
                designConfig)
        }
    }

    /**
     * 指定されたURLから店舗詳細を取得する
     *
     * @param url 読み込むURL
     * @return 解析結果のモデルが入ったSingle
     */
    fun reloadDetailData(url: String): Single<YLShopDetailData> {
        // Both the subscription and the map run on the io scheduler, so the blocking favorite
        // lookup in convertFeed happens there; results also arrive on io unless the caller adds
        // its own observeOn.
        return repository.reloadDetailData(url, mapOf())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { json: YLShopDetailJSON ->
                convertFeed(json.feed)
            }
    }

    /**
     * entryを解析して、店舗リスト用のセルを生成する
     */
    private fun convertEntry(entry: YLShopJSON.Entry, hasIcon: Boolean, designConfig: YLShopCell.DesignConfig): YLShopCell {
        val favoriteId = entry.id?: ""
        val name = entry.title?: ""
        // Both address and summary come from entry.summary, and summary gets the first category
        // label in front, e.g. label "Tokyo" and summary "1-2 Ginza" give "Tokyo1-2 Ginza".
        val address = entry.summary?: ""
        val distanceText = entry.info?: ""
        val prefecture = entry.category?.firstOrNull()?._label ?: ""
        val summary = "${prefecture}${entry.summary ?: ""}"
        val description = entry.description ?: ""
        val isFavorite = if (hasIcon) {
            isFavorite(entry.id)
        } else {
            false
        }
        val analyticsUrl = entry.analytics
        // 位置情報
        var latLng : LatLng? = null
        // Every geo-scheme link is parsed, and a later valid one overwrites an earlier one, so the
        // last parseable geo link wins; if none parses, latLng stays null.
        entry.link?.let {
            for (link in it) {
                val href = link._href
                if (href != null) {
                    val uri = Uri.parse(href)
                    if (uri.scheme == "geo" ) {
                        parseLatLng(href)?.let { nonLatlng ->
                            latLng = nonLatlng
                        }
                    }
                }
            }
        }

        // 画像一覧数
        val images: List<YLLink> = mutableListOf()
        // For list cells, images and hours stay empty, and mainLink is simply the first link,
        // whatever its type.
        val mainLink: YLLink = getFirstLink(entry.link)

        return YLShopCell(
            favoriteId = favoriteId,
            name = name,
            address = address,
            distanceText = distanceText,
            prefecture = prefecture,
            summary = summary,
            description = description,
            hours = listOf(),
            hasIcon = hasIcon,
            isFavorite = isFavorite,
            latLng = latLng,
            mainLink = mainLink,
            images = images,
            designConfig = designConfig,
            analyticsUrl = analyticsUrl
        )
    }

    /**
     * feedを解析して、詳細ページ用のデータを生成する
     */
    private fun convertFeed(feed: YLShopJSON.Feed): YLShopDetailData {
        val favoriteId = feed.id ?: ""
        val name = feed.title ?: ""
        val address = feed.subtitle ?: ""
        val description = feed.description ?: ""
        val hasIcon = feed.icon?.isNotEmpty() ?: false
        val isFavorite = if (hasIcon) {
            isFavorite(feed.id)
        } else {
            false
        }
        val analyticsUrl = feed.analytics

        // 画像一覧数
        val images = mutableListOf<YLLink>()
        val imageRegex = Pattern.compile("^image/.*")
        // 位置情報
        var mapButtonLabel = ""
        var latLng : LatLng? = null
        feed.link?.let {
            for (link in it) {
                // Only links whose type starts with image/, such as image/jpeg, count as images;
                // the same link can also become mainLink.
                if (imageRegex.matcher(link._type).matches()) {
                    // typeがimgageから始まる場合のみ画像リンクとして採用する
                    images.add(link)
                }
                val href = link._href
                if (href != null) {
                    val uri = Uri.parse(href)
                    if (uri.scheme == "geo" ) {
                        // The label takes the title of the last geo link even when its coordinates
                        // fail to parse and latLng keeps an earlier value.
                        mapButtonLabel = link._title
                        parseLatLng(href)?.let { nonLatlng ->
                            latLng = nonLatlng
                        }
                    }
                }
            }
        }

        val mainLink: YLLink = getFirstLink(feed.link)

        // feed.entry is passed through unconverted; the empty lists and the empty string are fixed
        // values here.
        return YLShopDetailData(
            favoriteId,
            name,
            address,
            description,
            mapButtonLabel,
            listOf(),
            hasIcon,
            isFavorite,
            latLng,
            "",
            mainLink,
            feed.entry,
            images,
            listOf(),
            analyticsUrl,
            designConfig = getDetailDesignConfig()
        )
    }

    /**
     * 以前のお気に入り設定を反映したentryのみを返却します
     */
    private fun filterFavorites(entries: List<YLShopJSON.Entry>): List<YLShopJSON.Entry> {
        val result = mutableListOf<YLShopJSON.Entry>()

        // Keeps the input order; each check is a blocking repository call.
        for (entry in entries) {
            if (isFavorite(entry.id)) {
                result.add(entry)
            }
        }

        return result
    }

    /**
     * 位置情報リンクのhrefから緯度経度の情報を取り出す
     */
    private fun parseLatLng(href: String): LatLng? {
        // Example: geo:35.68,139.76 splits into geo and 35.68,139.76, then into lat 35.68 and lon
        // 139.76. Only the first two comma parts are read, and a part that is not a plain number
        // returns null, so a suffix such as ?z=10 after the longitude gives null.
        val latLng = href.split(":")
        if (latLng.size < 2) {
            // なんかgeo:の入れ方ミスってるっぽい
            return null
        }

        val location = latLng[1].split(",")
        if (location.size < 2) {
            // なんかlat,lonの入れ方ミスってるっぽい
            return null
        }

        val lat = location[0].toDoubleOrNull() ?: return null
        val lon = location[1].toDoubleOrNull() ?: return null

        return LatLng(lat, lon)
    }

    /**
     * リンクリストの先頭のものを取り出すか、なければ新しく空のやつを生成する
     */
    private fun getFirstLink(links: List<YLLink>): YLLink {
        // An empty list yields a new default YLLink rather than null.
        return if (links.isNotEmpty()) {
            links[0]
        } else {
            YLLink()
        }
    }

    /**
     * 店舗詳細ページのデザイン設定を生成する
     */
    private fun getDetailDesignConfig(): YLShopDetailData.DesignConfig {
        // Built again on each call from the same keys as the cell config; unlike init, no alpha is
        // applied.
        val textColor = getColor("tableviewcell-text-color", 1.0f)
        val detailTextColor = getColor("tableviewcell-detailtext-color", 1.0f)
        val cellBackgroundColor = getColor("tableviewcell-background-color", 1.0f)
        val borderColor = getColor("tableviewcell-border-color", 1.0f)
        val backgroundColor = getColor("tableview-background-color", 1.0f)
        return YLShopDetailData.DesignConfig(
            backgroundColor,
            cellBackgroundColor,
            textColor,
            detailTextColor,
            detailTextColor,
            textColor,
            borderColor,
            detailTextColor,
            detailTextColor,
            borderColor
        )
    }

    /**
     * 店舗リストのセルのデザイン設定を生成する
     */
    private fun getCellDesignConfig(): YLShopCell.DesignConfig {
        val textColor = getColor("tableviewcell-text-color", 1.0f)
        val detailTextColor = getColor("tableviewcell-detailtext-color", 1.0f)
        val cellBackgroundColor = getColor("tableviewcell-background-color", 1.0f)
        val borderColor = getColor("tableviewcell-border-color", 1.0f)
        // This color is fixed and does not come from applicationDesignConfig.
        val timeBackgroundColor = Color.parseColor("#FFFF9999")
        val backgroundColor = getColor("tableview-background-color", 1.0f)
        return YLShopCell.DesignConfig(
            backgroundColor,
            cellBackgroundColor,
            textColor,
            detailTextColor,
            detailTextColor,
            timeBackgroundColor,
            borderColor,
            cellBackgroundColor,
            textColor,
            detailTextColor,
            detailTextColor,
            textColor,
            borderColor,
            detailTextColor,
            detailTextColor,
            borderColor
        )
    }


    /**
     * カラーコードを取得して、必要ならalpha値を適応する
     *
     * 例: #FFFF9999のalpha値を1.0->0.4にする、など
     */
    private fun getColor(keyName: String, alpha: Float): Int {
        // A missing key gives Color.TRANSPARENT.
        val colorCode = applicationDesignConfig[keyName] ?: return Color.TRANSPARENT

        // For alpha other than 1, the code drops the first three characters and puts the new alpha
        // in hex in front, so it expects #AARRGGBB: for #FFFF9999 and 0.4, 0.4*255 = 102 = 0x66
        // gives #66FF9999. With alpha 1.0 the code goes to parseColor unchanged, so #RRGGBB also
        // works there.
        return if (alpha != 1.0f) {
            val alphaValue = (alpha*255).toInt().toString(16)
            Color.parseColor("#$alphaValue${colorCode.substring(3, colorCode.length)}")
        } else {
            Color.parseColor(colorCode)
        }
    }

    /**
     * お気に入り登録を確認
     * @param favoriteId 対象となる店舗のID
     */
    fun isFavorite(favoriteId: String?): Boolean {
        // A null id and an empty id both return false without calling the repository.
        if (favoriteId?.isEmpty() != false) {
            return false
        }

        // blockingGet waits on the calling thread until the repository answers; the io scheduler
        // moves only the query, not this wait.
        return favoriteRepository.isFavorite(favoriteId).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).blockingGet()
    }

}
