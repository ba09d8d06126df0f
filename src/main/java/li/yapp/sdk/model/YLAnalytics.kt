/*
 * Sends every tracking call on to YLGoogleAnalytics, YLKarteTracker and YLRepro. Screen views go
 * through sendScreenTracking and events through sendEvent. The per-feature helpers only pick the
 * screen or event constant and build the title, id, category, action and label strings. Most
 * events go through post, which fills a missing category with the screen's cms name and a missing
 * action with the event name. The EC helpers instead wrap closure objects in a Completable and run
 * them on the IO scheduler, and sendUser passes stored user ids to YLKarteTracker and YLRepro.
 */
package li.yapp.sdk.model

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import com.google.gson.annotations.SerializedName
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.support.YLKarteTracker
import li.yapp.sdk.support.YLRepro
import java.util.Date

/**
 * アクセス解析の窓口
 *
 * イベント・画面表示を GoogleAnalytics (トラッキングIDがある場合)、KARTE、Repro (モジュールがある場合) に送る。
 */
object YLAnalytics {
    /**
     * Log tag for the debug and error lines below.
     */
    private val TAG = YLAnalytics::class.java.simpleName

    /** 画面 (value.cms = 管理画面での画面名, value.name = 送信する画面名) */
    enum class YLAnalyticsScreen(val value: Screen) {
        /**
         * cms also serves as the default category in post. name is the key sent to
         * YLKarteTracker.view and YLRepro.track, so HOME sends "home".
         */
        HOME(Screen("Home", "home")),
        SCROLL_MENU(Screen("ScrollMenu", "scroll_menu")),
        PHOTO_MASTER(Screen("PhotoMaster", "photo_master")),
        PHOTO_DETAIL(Screen("PhotoDetail", "photo_detail")),
        VIDEO_WINDOW(Screen("VideoWindow", "video_window")),
        VIDEO_PLAY(Screen("VideoPlay", "video_play")),
        STAMP_CARD(Screen("StampCard", "stamp_card")),
        LEGAL_MASTER(Screen("LegalMaster", "legal_master")),
        INTRODUCTION(Screen("Introduction", "introduction")),
        POINTS_CARD(Screen("PointsCard", "points_card")),
        CUSTOM(Screen("Custom", "custom")),
        POPUP_BIO(Screen("PopupBio", "popup_bio")),
        AUTH(Screen("Auth", "auth")),
        PRODUCT_DETAIL(Screen("ProductDetail", "product_detail")),
        PRODUCT_DETAIL_SWIPE(Screen("ProductDetailSwipe", "product_detail_swipe")),
        PHOTO_FRAME(Screen("PhotoFrame", "photo_frame")),
        BIO(Screen("Bio", "bio")),
        PR_MASTER(Screen("PrMaster", "pr_master")),
        AR(Screen("AR", "ar")),
        COUPON_MASTER(Screen("CouponMaster", "coupon_master")),
        COUPON_DETAIL(Screen("CouponDetail", "coupon_detail")),
        MUSIC_LIST(Screen("MusicList", "music_list")),
        MUSIC_PLAYER(Screen("MusicPlayer", "music_player")),
        BOOK_MASTER(Screen("BookMaster", "book_master")),
        NOTIFICATION(Screen("Notification", "notification")),
        SHOP_MAP(Screen("ShopMap", "shop_map")),
        SHOP_DETAIL(Screen("ShopDetail", "shop_detail")),
        SHOP_SEARCH(Screen("ShopSearch", "shop_search")),
        CODE_READER_HISTORY(Screen("CodeReaderHistory", "code_reader_history")),
        CODE_READER(Screen("CodeReader", "code_reader")),
        PUSH(Screen("Push", "push")),
        GPS_CHECKIN(Screen("GPSCheckin", "gps_checkin")),
        EC_MASTER(Screen("EcMaster", "ec_master")),
        EC_DETAIL(Screen("EcDetail", "ec_detail"));

        /**
         * Plain holder; each enum constant keeps one instance.
         */
        class Screen(val cms: String, val name: String)
    }

    /** イベント (value.name = 送信するイベント名, value.screen = 発生する画面) */
    enum class YLAnalyticsEventTracking(val value: Event) {
        /**
         * Each event's screen goes to YLGoogleAnalytics.sendEvent. That screen's cms becomes the
         * category when a caller gives none, so GEO_PUSH_NOTIFY would fall back to "Push".
         */
        GEO_PUSH_NOTIFY(Event("geo_push_notify", YLAnalyticsScreen.PUSH)),
        BEACON_OPEN(Event("beacon_open", YLAnalyticsScreen.PUSH)),
        PUSH_DETAIL(Event("push_detail", YLAnalyticsScreen.PUSH)),
        PUSH_CLOSE(Event("push_close", YLAnalyticsScreen.PUSH)),
        /**
         * The check-in event takes category, action, label and value from a server event. With a
         * null event it falls back to "GPSCheckin" and "gps_checkin".
         */
        GPS_CHECKIN(Event("gps_checkin", YLAnalyticsScreen.GPS_CHECKIN)),
        STAMP_CARD_PRIZE_DISPLAY(Event("stamp_card_prize_display", YLAnalyticsScreen.STAMP_CARD)),
        STAMP_CARD_PRIZE_DETAIL(Event("stamp_card_prize_detail", YLAnalyticsScreen.STAMP_CARD)),
        STAMP_CARD_COMPLETE(Event("stamp_card_complete", YLAnalyticsScreen.STAMP_CARD)),
        PHOTO_DETAIL_TOOLBAR(Event("photo_detail_toolbar", YLAnalyticsScreen.PHOTO_DETAIL)),
        AUTH_LOGIN(Event("auth_login", YLAnalyticsScreen.AUTH)),
        AUTH_RESET_PASSWORD(Event("auth_reset_password", YLAnalyticsScreen.AUTH)),
        CODE_READER_READ(Event("code_reader_read", YLAnalyticsScreen.CODE_READER)),
        /**
         * Callers may pass a null action, which becomes "product_detail_action".
         */
        PRODUCT_DETAIL_ACTION(Event("product_detail_action", YLAnalyticsScreen.PRODUCT_DETAIL)),
        PRODUCT_DETAIL_INQUIRE(Event("product_detail_inquire", YLAnalyticsScreen.PRODUCT_DETAIL)),
        PRODUCT_DETAIL_CALL(Event("product_detail_call", YLAnalyticsScreen.PRODUCT_DETAIL)),
        PRODUCT_DETAIL_BUTTON(Event("product_detail_button", YLAnalyticsScreen.PRODUCT_DETAIL)),
        PHOTO_FRAME_SHARE(Event("photo_frame_share", YLAnalyticsScreen.PHOTO_FRAME)),
        PHOTO_FRAME_TAKE_PICTURE(Event("photo_frame_take_picture", YLAnalyticsScreen.PHOTO_FRAME)),
        PHOTO_FRAME_LIBRARY(Event("photo_frame_library", YLAnalyticsScreen.PHOTO_FRAME)),
        AR_TAP(Event("ar_tap", YLAnalyticsScreen.AR)),
        AR_RECOGNITION(Event("ar_recognition", YLAnalyticsScreen.AR)),
        COUPON_MASTER_FAVORITE(Event("coupon_master_favorite", YLAnalyticsScreen.COUPON_MASTER)),
        COUPON_DETAIL_FAVORITE(Event("coupon_detail_favorite", YLAnalyticsScreen.COUPON_DETAIL)),
        COUPON_DETAIL_USE(Event("coupon_detail_use", YLAnalyticsScreen.COUPON_DETAIL)),
        /**
         * Its action comes from MusicPlayerEvent and its category from the album title.
         */
        MUSIC_PLAYER(Event("music_player", YLAnalyticsScreen.MUSIC_PLAYER)),
        NOTIFICATION_DETAIL(Event("notification_detail", YLAnalyticsScreen.NOTIFICATION)),
        NOTIFICATION_OPEN(Event("notification_open", YLAnalyticsScreen.NOTIFICATION)),
        /**
         * The action sent is "FavoriteOn" or "FavoriteOff", depending on the flag the caller
         * passes.
         */
        SHOP_FAVORITE(Event("shop_favorite", YLAnalyticsScreen.SHOP_DETAIL)),
        SHOP_BUTTON(Event("shop_button", YLAnalyticsScreen.SHOP_DETAIL)),
        SHOP_ROUTE_BUTTON(Event("shop_route_button", YLAnalyticsScreen.SHOP_DETAIL)),
        SHOP_MAP_PIN(Event("shop_map_pin", YLAnalyticsScreen.SHOP_MAP)),
        SHOP_MAP_DISPLAY(Event("shop_map_display", YLAnalyticsScreen.SHOP_MAP)),
        EC_ADD_CART(Event("ec_add_cart", YLAnalyticsScreen.EC_DETAIL)),
        EC_COLOR_CHANGE(Event("ec_color_change", YLAnalyticsScreen.EC_DETAIL)),
        EC_IMAGE_EXPAND(Event("ec_image_expand", YLAnalyticsScreen.EC_DETAIL)),
        EC_MOVE_CART(Event("ec_move_cart", YLAnalyticsScreen.EC_DETAIL)),
        EC_TYPE_CHANGE(Event("ec_type_change", YLAnalyticsScreen.EC_DETAIL));

        /**
         * name is what YLRepro.track receives as the event name.
         */
        class Event(val name: String, val screen: YLAnalyticsScreen)
    }

    /** 配信されるイベントのカテゴリーの接頭辞 */
    enum class YLAnalyticsCategory(val value: String) {
        STAMP("stamp")
    }

    /** 音楽プレイヤーの操作 */
    enum class MusicPlayerEvent(val action: String) {
        /**
         * action is passed as the event action, so PLAY sends "play".
         */
        PLAY("play"),
        PAUSE("pause"),
        NEXT_TRACK("next_track"),
        PREVIOUS_TRACK("previous_track"),
        FAST_FORWARD("fast_forward"),
        FAST_BACKWARD("fast_backward")
    }

    /**
     * 配信されるイベント・画面の情報 (Bio, スタンプカード)
     */
    class YLAnalyticsEvent {
        /**
         * The keys are the JSON names Gson reads; note the hyphen in "screen-name".
         */
        @SerializedName("screen-name")
        var screenName: String = ""

        /**
         * category and action default to empty strings, so a parsed object without these keys
         * sends empty strings. post falls back to the screen and event names only when the whole
         * object is null.
         */
        @SerializedName("category")
        var category: String = ""

        @SerializedName("action")
        var action: String = ""

        @SerializedName("label")
        var label: String? = null

        /**
         * The value is kept as a string. post turns it into a Long with toLongOrNull, so "12"
         * sends 12 and "abc" sends no value.
         */
        @SerializedName("value")
        var value: String? = null
    }

    //region 送信

    /**
     * イベントを送る
     */
    @JvmStatic
    @JvmOverloads
    fun sendEvent(
        context: Context,
        event: YLAnalyticsEventTracking,
        category: String,
        action: String,
        label: String? = null,
        value: Long? = null,
        date: Date? = null
    ) {
        // Debug log of everything being sent.
        Log.d(TAG, "[sendEvent] event=${event.value.name}, category=$category, action=$action, label=$label, value=$value")
        // YLGoogleAnalytics gets the event's screen, not the event name.
        YLGoogleAnalytics.sendEvent(context, event.value.screen, category, action, label, value)
        // The optional date reaches only YLKarteTracker, as Date.toString() or null.
        YLKarteTracker.sendEvent(context, event, category, action, date?.toString(), label, value)
        // category and action are always in the map. label and value are added only when non-null,
        // so no key holds null.
        val extras = mutableMapOf<String, Any?>("category" to category, "action" to action)
        label?.let { extras["label"] = it }
        value?.let { extras["value"] = it }
        // Example: sendEventForCodeReaderRead(activity, "ABC") ends in
        // YLRepro.track("code_reader_read", {category=CodeReader, action=Read, label=ABC}).
        YLRepro.track(event.value.name, extras)
    }

    /**
     * 画面表示を送る
     */
    @JvmStatic
    fun sendScreenTracking(activity: Activity, screen: YLAnalyticsScreen, title: String?, id: String?) {
        Log.d(TAG, "[sendScreenTracking] screen=${screen.value.name}, title=$title, id=$id")
        // YLGoogleAnalytics receives only the title; the id goes to the other two trackers.
        YLGoogleAnalytics.sendGAScreenTracking(activity, screen, title)
        // A null title or id is left out of the map, but an empty string from a join is still put
        // in.
        val values = mutableMapOf<String, Any>()
        title?.let { values["title"] = it }
        id?.let { values["id"] = it }
        // Both trackers get screen.value.name, the same naming YLRepro.track also receives for
        // events.
        YLKarteTracker.view(activity, screen.value.name, values)
        YLRepro.track(screen.value.name, values)
    }

    /**
     * 起動時に取得した連携サービスのユーザーIDを送る
     */
    @JvmStatic
    fun sendUser(application: Application) {
        // The ids come from YLDefaultManager, and a null or empty id skips that tracker.
        val manager = YLDefaultManager.getInstance(application)
        val karteId = manager.karteId
        if (!karteId.isNullOrEmpty()) {
            YLKarteTracker.identify(application, karteId)
        }
        val reproId = manager.reproId
        if (!reproId.isNullOrEmpty()) {
            YLRepro.setUserID(reproId)
        }
    }

    /**
     * Fallback example: sendEventForProductDetailAction(activity, null, null) sends category
     * "ProductDetail", the screen's cms, and action "product_detail_action".
     */
    private fun post(context: Context, event: YLAnalyticsEventTracking, category: String?, action: String?, label: String? = null, value: Long? = null, date: Date? = null) {
        sendEvent(context, event, category ?: event.value.screen.value.cms, action ?: event.value.name, label, value, date)
    }

    /**
     * A null analytics object leaves every field null, so both fallbacks apply and no label or
     * value is sent.
     */
    private fun post(context: Context, event: YLAnalyticsEventTracking, analytics: YLAnalyticsEvent?) {
        post(context, event, analytics?.category, analytics?.action, analytics?.label, analytics?.value?.toLongOrNull())
    }

    //endregion

    //region プッシュ通知 / ビーコン / ジオフェンス

    @JvmStatic
    fun sendEventGeoPushNotify(context: Context, summary: String?) =
        post(context, YLAnalyticsEventTracking.GEO_PUSH_NOTIFY, "Push", "GeoPushNotify", summary)

    /**
     * As with geo push above, category and action are fixed and the summary becomes the label.
     */
    @JvmStatic
    fun sendEventBeaconOpen(context: Context, summary: String?) =
        post(context, YLAnalyticsEventTracking.BEACON_OPEN, "Push", "BeaconOpen", summary)

    /**
     * updated is passed on as the date, which only YLKarteTracker receives.
     */
    @JvmStatic
    fun sendEventPushDetail(activity: Activity, summary: String?, updated: Date?) =
        post(activity, YLAnalyticsEventTracking.PUSH_DETAIL, "Push", "Detail", summary, date = updated)

    @JvmStatic
    fun sendEventPushClose(activity: Activity, summary: String?, updated: Date?) =
        post(activity, YLAnalyticsEventTracking.PUSH_CLOSE, "Push", "Close", summary, date = updated)

    /**
     * Same shape as the push events, under the "Notification" category.
     */
    @JvmStatic
    fun sendEventForNotificationDetail(activity: Activity, summary: String?, date: Date?) =
        post(activity, YLAnalyticsEventTracking.NOTIFICATION_DETAIL, "Notification", "Detail", summary, date = date)

    @JvmStatic
    fun sendEventForNotificationOpen(activity: Activity, summary: String?, date: Date?) =
        post(activity, YLAnalyticsEventTracking.NOTIFICATION_OPEN, "Notification", "Open", summary, date = date)

    @JvmStatic
    fun sendScreenTrackingForNotification(activity: Activity, title: String?, id: String?) =
        sendScreenTracking(activity, YLAnalyticsScreen.NOTIFICATION, title, id)

    //endregion

    //region 画面

    @JvmStatic
    fun sendScreenTrackingForHome(activity: Activity, title: String?, id: String?) =
        sendScreenTracking(activity, YLAnalyticsScreen.HOME, title, id)

    /**
     * Only the non-null parts are joined, with " - ". Feed "News" and entry "Sale" give "News -
     * Sale", a missing entry gives "News", and both missing give an empty title that is still
     * sent.
     */
    @JvmStatic
    fun sendScreenTrackingForScrollMenu(activity: Activity, feedTitle: String?, feedId: String?, entryTitle: String?, entryId: String?) =
        sendScreenTracking(activity, YLAnalyticsScreen.SCROLL_MENU, listOfNotNull(feedTitle, entryTitle).joinToString(" - "), listOfNotNull(feedId, entryId).joinToString(" - "))

    /**
     * The path is sent in the id position.
     */
    @JvmStatic
    fun sendScreenTrackingForPhotoMaster(activity: Activity, title: String?, path: String?) =
        sendScreenTracking(activity, YLAnalyticsScreen.PHOTO_MASTER, title, path)

    @JvmStatic
    fun sendScreenTrackingForPhotoDetail(activity: Activity, title: String?, path: String?) =
        sendScreenTracking(activity, YLAnalyticsScreen.PHOTO_DETAIL, title, path)

    /**
     * The category is fixed, and the caller chooses the action; a null action becomes
     * "photo_detail_toolbar".
     */
    @JvmStatic
    fun sendEventForPhotoDetailToolbar(activity: Activity, action: String?, label: String?) =
        post(activity, YLAnalyticsEventTracking.PHOTO_DETAIL_TOOLBAR, "PhotoDetail", action, label)

    @JvmStatic
    fun sendScreenTrackingForVideoWindow(activity: Activity, title: String?, id: String?) =
        sendScreenTracking(activity, YLAnalyticsScreen.VIDEO_WINDOW, title, id)

    @JvmStatic
    fun sendScreenTrackingForVideoPlay(activity: Activity, title: String?, id: String?) =
        sendScreenTracking(activity, YLAnalyticsScreen.VIDEO_PLAY, title, id)

    @JvmStatic
    fun sendScreenTrackingForLegalMaster(activity: Activity, title: String?, id: String?) =
        sendScreenTracking(activity, YLAnalyticsScreen.LEGAL_MASTER, title, id)

    /**
     * The URL is sent as both title and id.
     */
    @JvmStatic
    fun sendScreenTrackingForIntroduction(activity: Activity, url: String?) =
        sendScreenTracking(activity, YLAnalyticsScreen.INTRODUCTION, url, url)

    @JvmStatic
    fun sendScreenTrackingForPointsCard(activity: Activity, title: String?, id: String?) =
        sendScreenTracking(activity, YLAnalyticsScreen.POINTS_CARD, title, id)

    /**
     * Overload for a page known only by URL; the URL fills both title and id.
     */
    @JvmStatic
    fun sendScreenTrackingForPointsCard(activity: Activity, url: String?) =
        sendScreenTracking(activity, YLAnalyticsScreen.POINTS_CARD, url, url)

    /**
     * The id joins path, result id and web view URL with spaces, skipping nulls, so "p", null and
     * "u" give "p u".
     */
    @JvmStatic
    fun sendScreenTrackingForCustom1(activity: Activity, title: String?, path: String?, resultId: String?, webViewUrl: String?) =
        sendScreenTracking(activity, YLAnalyticsScreen.CUSTOM, title, listOfNotNull(path, resultId, webViewUrl).joinToString(" "))

    @JvmStatic
    fun sendScreenTrackingForCustom2(activity: Activity, webViewUrl: String?) =
        sendScreenTracking(activity, YLAnalyticsScreen.CUSTOM, webViewUrl, webViewUrl)

    @JvmStatic
    fun sendScreenTrackingForPopupBio(activity: Activity, screenName: String?, id: String?) =
        sendScreenTracking(activity, YLAnalyticsScreen.POPUP_BIO, screenName, id)

    @JvmStatic
    fun sendScreenTrackingForBio(activity: Activity, title: String?, id: String?) =
        sendScreenTracking(activity, YLAnalyticsScreen.BIO, title, id)

    @JvmStatic
    fun sendScreenTrackingForPrMaster(activity: Activity, title: String?, id: String?) =
        sendScreenTracking(activity, YLAnalyticsScreen.PR_MASTER, title, id)

    /**
     * The tab name comes first, so tab "Top" and content "News" give "Top - News".
     */
    @JvmStatic
    fun sendScreenTrackingForPrMasterWithContentName(activity: Activity, contentName: String?, id: String?, tabName: String?) =
        sendScreenTracking(activity, YLAnalyticsScreen.PR_MASTER, listOfNotNull(tabName, contentName).joinToString(" - "), id)

    @JvmStatic
    fun sendScreenTrackingForBookMaster(activity: Activity, title: String?, id: String?) =
        sendScreenTracking(activity, YLAnalyticsScreen.BOOK_MASTER, title, id)

    /**
     * No title or id is sent, so the values map is empty.
     */
    @JvmStatic
    fun sendScreenTrackingForCodeReaderHistory(activity: Activity) =
        sendScreenTracking(activity, YLAnalyticsScreen.CODE_READER_HISTORY, null, null)

    @JvmStatic
    fun sendEventForCodeReaderRead(activity: Activity, code: String?) =
        post(activity, YLAnalyticsEventTracking.CODE_READER_READ, "CodeReader", "Read", code)

    /**
     * This takes the YLAnalyticsEvent type from the gson package, not the nested one, so it
     * unpacks the fields itself instead of using the post overload. The value is parsed in the
     * same way.
     */
    @JvmStatic
    fun sendEventForGPSCheckin(activity: Activity, event: li.yapp.sdk.model.gson.YLAnalyticsEvent?) =
        post(activity, YLAnalyticsEventTracking.GPS_CHECKIN, event?.category, event?.action, event?.label, event?.value?.toLongOrNull())

    //endregion

    //region スタンプカード

    @JvmStatic
    fun sendScreenTrackingForStampCard(activity: Activity, title: String?, id: String?) =
        sendScreenTracking(activity, YLAnalyticsScreen.STAMP_CARD, title, id)

    /**
     * All four fields come from the server event; post describes the null case.
     */
    @JvmStatic
    fun sendEventStampCardPrizeDisplay(activity: Activity, analytics: YLAnalyticsEvent?) =
        post(activity, YLAnalyticsEventTracking.STAMP_CARD_PRIZE_DISPLAY, analytics)

    @JvmStatic
    fun sendEventStampCardPrizeDetail(activity: Activity, analytics: YLAnalyticsEvent?) =
        post(activity, YLAnalyticsEventTracking.STAMP_CARD_PRIZE_DETAIL, analytics)

    @JvmStatic
    fun sendEventStampCardComplete(activity: Activity, analytics: YLAnalyticsEvent?) =
        post(activity, YLAnalyticsEventTracking.STAMP_CARD_COMPLETE, analytics)

    //endregion

    //region ログイン

    @JvmStatic
    fun sendScreenTrackingForAuth(activity: Activity, screenName: String?) =
        sendScreenTracking(activity, YLAnalyticsScreen.AUTH, screenName, null)

    /**
     * A null category falls back to "Auth".
     */
    @JvmStatic
    fun sendEventForAuthLogin(activity: Activity, category: String?, label: String?) =
        post(activity, YLAnalyticsEventTracking.AUTH_LOGIN, category, "Login", label)

    @JvmStatic
    fun sendEventForAuthResetPassword(activity: Activity, category: String?, label: String?) =
        post(activity, YLAnalyticsEventTracking.AUTH_RESET_PASSWORD, category, "ResetPassword", label)

    //endregion

    //region 商品詳細

    @JvmStatic
    fun sendScreenTrackingForProductDetail(activity: Activity, title: String?, id: String?) =
        sendScreenTracking(activity, YLAnalyticsScreen.PRODUCT_DETAIL, title, id)

    @JvmStatic
    fun sendScreenTrackingForProductDetailSwipe(activity: Activity, title: String?, id: String?) =
        sendScreenTracking(activity, YLAnalyticsScreen.PRODUCT_DETAIL_SWIPE, title, id)

    /**
     * Both category and action may be null, and then take the screen and event defaults.
     */
    @JvmStatic
    fun sendEventForProductDetailAction(activity: Activity, category: String?, action: String?) =
        post(activity, YLAnalyticsEventTracking.PRODUCT_DETAIL_ACTION, category, action)

    @JvmStatic
    fun sendEventForProductDetailInquire(activity: Activity, category: String?, action: String?, label: String?) =
        post(activity, YLAnalyticsEventTracking.PRODUCT_DETAIL_INQUIRE, category, action, label)

    @JvmStatic
    fun sendEventForProductDetailCall(activity: Activity, category: String?, action: String?, label: String?) =
        post(activity, YLAnalyticsEventTracking.PRODUCT_DETAIL_CALL, category, action, label)

    @JvmStatic
    fun sendEventForProductDetailButton(activity: Activity, category: String?, action: String?, label: String?) =
        post(activity, YLAnalyticsEventTracking.PRODUCT_DETAIL_BUTTON, category, action, label)

    //endregion

    //region フォトフレーム / AR

    @JvmStatic
    fun sendScreenTrackingForPhotoFrame(activity: Activity, screenName: String?) =
        sendScreenTracking(activity, YLAnalyticsScreen.PHOTO_FRAME, screenName, null)

    @JvmStatic
    fun sendEventForPhotoFrameShare(activity: Activity, category: String?, label: String?) =
        post(activity, YLAnalyticsEventTracking.PHOTO_FRAME_SHARE, category, "Share", label)

    @JvmStatic
    fun sendEventForPhotoFrameTakePicture(activity: Activity, category: String?, label: String?) =
        post(activity, YLAnalyticsEventTracking.PHOTO_FRAME_TAKE_PICTURE, category, "TakePicture", label)

    @JvmStatic
    fun sendEventForPhotoFrameLibrary(activity: Activity, category: String?, label: String?) =
        post(activity, YLAnalyticsEventTracking.PHOTO_FRAME_LIBRARY, category, "Library", label)

    @JvmStatic
    fun sendScreenTrackingForAR(activity: Activity, screenName: String?) =
        sendScreenTracking(activity, YLAnalyticsScreen.AR, screenName, null)

    @JvmStatic
    fun sendEventForArTap(activity: Activity, category: String?, label: String?) =
        post(activity, YLAnalyticsEventTracking.AR_TAP, category, "Tap", label)

    @JvmStatic
    fun sendEventForArRecognition(activity: Activity, category: String?, label: String?) =
        post(activity, YLAnalyticsEventTracking.AR_RECOGNITION, category, "Recognition", label)

    //endregion

    //region クーポン

    @JvmStatic
    fun sendScreenTrackingForCouponDetail(activity: Activity, title: String?, id: String?) =
        sendScreenTracking(activity, YLAnalyticsScreen.COUPON_DETAIL, title, id)

    @JvmStatic
    fun sendScreenTrackingForCouponMaster(activity: Activity, title: String?, id: String?) =
        sendScreenTracking(activity, YLAnalyticsScreen.COUPON_MASTER, title, id)

    /**
     * The list and detail favorite events share the action "Favorite" and differ only in event and
     * screen.
     */
    @JvmStatic
    fun sendEventForCouponMasterFavorite(activity: Activity, category: String?, label: String?) =
        post(activity, YLAnalyticsEventTracking.COUPON_MASTER_FAVORITE, category, "Favorite", label)

    @JvmStatic
    fun sendEventForCouponDetailFavorite(activity: Activity, category: String?, label: String?) =
        post(activity, YLAnalyticsEventTracking.COUPON_DETAIL_FAVORITE, category, "Favorite", label)

    @JvmStatic
    fun sendEventForCouponDetailUse(activity: Activity, category: String?, label: String?) =
        post(activity, YLAnalyticsEventTracking.COUPON_DETAIL_USE, category, "Use", label)

    //endregion

    //region 音楽

    @JvmStatic
    fun sendScreenTrackingForMusicList(activity: Activity, albumTitle: String?) =
        sendScreenTracking(activity, YLAnalyticsScreen.MUSIC_LIST, albumTitle, null)

    @JvmStatic
    fun sendScreenTrackingForMusicPlayer(activity: Activity, albumTitle: String?, trackTitle: String?) =
        sendScreenTracking(activity, YLAnalyticsScreen.MUSIC_PLAYER, listOfNotNull(albumTitle, trackTitle).joinToString(" - "), null)

    /**
     * The album title is the category and the track title the label. A null album falls back to
     * "MusicPlayer".
     */
    @JvmStatic
    fun sendEventForMusicPlayer(activity: Activity, albumTitle: String?, trackTitle: String?, event: MusicPlayerEvent) =
        post(activity, YLAnalyticsEventTracking.MUSIC_PLAYER, albumTitle, event.action, trackTitle)

    //endregion

    //region 店舗

    @JvmStatic
    fun sendScreenTrackingForShopMap(activity: Activity, screenName: String?) =
        sendScreenTracking(activity, YLAnalyticsScreen.SHOP_MAP, screenName, null)

    @JvmStatic
    fun sendScreenTrackingForShopDetail(activity: Activity, screenName: String?) =
        sendScreenTracking(activity, YLAnalyticsScreen.SHOP_DETAIL, screenName, null)

    @JvmStatic
    fun sendScreenTrackingForShopSearch(activity: Activity, screenName: String?) =
        sendScreenTracking(activity, YLAnalyticsScreen.SHOP_SEARCH, screenName, null)

    @JvmStatic
    fun sendEventForShopFavorite(activity: Activity, category: String?, label: String?, isFavorite: Boolean) =
        post(activity, YLAnalyticsEventTracking.SHOP_FAVORITE, category, if (isFavorite) "FavoriteOn" else "FavoriteOff", label)

    @JvmStatic
    fun sendEventForShopButton(activity: Activity, category: String?, action: String?, label: String?) =
        post(activity, YLAnalyticsEventTracking.SHOP_BUTTON, category, action, label)

    /**
     * The action is fixed as "Route"; a null category becomes "ShopDetail".
     */
    @JvmStatic
    fun sendEventForShopRouteButton(activity: Activity, category: String?, label: String?) =
        post(activity, YLAnalyticsEventTracking.SHOP_ROUTE_BUTTON, category, "Route", label)

    @JvmStatic
    fun sendEventForShopMapPin(activity: Activity, category: String?, label: String?) =
        post(activity, YLAnalyticsEventTracking.SHOP_MAP_PIN, category, "MapPin", label)

    @JvmStatic
    fun sendEventForShopMapDisplay(activity: Activity, category: String?, label: String?) =
        post(activity, YLAnalyticsEventTracking.SHOP_MAP_DISPLAY, category, "MapDisplay", label)

    //endregion

    //region EC連携

    @JvmStatic
    fun sendScreenTrackingForEcMaster(activity: Activity, title: String, id: String) {
        // This returns at once, and the closure runs when background subscribes it on the IO
        // scheduler. The String parameters are non-null Kotlin types, so a Java caller passing
        // null gets a NullPointerException here before anything is scheduled.
        background(Completable.create(YLAnalyticsSendScreenTrackingForEcMasterClosure(activity, title, id)))
    }

    @JvmStatic
    fun sendScreenTrackingForEcDetail(activity: Activity, title: String, id: String) {
        background(Completable.create(YLAnalyticsSendScreenTrackingForEcDetailClosure(activity, title, id)))
    }

    @JvmStatic
    @JvmOverloads
    fun sendEventForEcAddCart(activity: Activity, category: String, action: String, label: String, value: Long? = null) {
        // value stays optional, and @JvmOverloads gives Java callers the four-argument form.
        background(Completable.create(YLAnalyticsSendEventForEcAddCartClosure(activity, category, action, label, value)))
    }

    @JvmStatic
    @JvmOverloads
    fun sendEventForEcMoveCart(activity: Activity, category: String, action: String, label: String, value: Long? = null) {
        background(Completable.create(YLAnalyticsSendEventForEcMoveCartClosure(activity, category, action, label, value)))
    }

    @JvmStatic
    @JvmOverloads
    fun sendEventForEcColorChange(activity: Activity, category: String, action: String, label: String, value: Long? = null) {
        background(Completable.create(YLAnalyticsSendEventForEcColorChangeClosure(activity, category, action, label, value)))
    }

    @JvmStatic
    @JvmOverloads
    fun sendEventForEcTypeChange(activity: Activity, category: String, action: String, label: String, value: Long? = null) {
        background(Completable.create(YLAnalyticsSendEventForEcTypeChangeClosure(activity, category, action, label, value)))
    }

    private fun background(completable: Completable) {
        // subscribeOn moves the closure to an IO thread. Success does nothing, and an error is
        // only logged, so a failed send never reaches the caller. The Disposable is not kept, so a
        // send cannot be cancelled once started.
        completable
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Log.e(TAG, "[send] e.message=${it.message}", it) })
    }

    //endregion
}
