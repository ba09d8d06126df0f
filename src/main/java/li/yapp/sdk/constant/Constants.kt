/*
 * Shared constants used across the SDK. They cover delay durations in milliseconds and the Japan
 * time zone ID. They also cover Lottie asset names, the media cache directories for each feature
 * with their byte limits and playback volumes, and theme keys with default tab bar colors.
 */
package li.yapp.sdk.constant

class Constants {
    companion object {
        /**
         * Delays are in milliseconds and typed Long through the L suffix.
         */
        const val DELAY_MILLIS_500 = 500L
        const val DELAY_MILLIS_1000 = 1000L
        const val DELAY_MILLIS_1500 = 1500L
        const val TIME_ZONE_ID_JAPAN = "Asia/Tokyo"

        const val LOTTIE_HEART_ON = "lottie_heart_on.json"
        const val LOTTIE_HEART_OFF = "lottie_heart_off.json"

        /* コントラクト動画 */
        const val CACHE_DIR_VIDEO = "video_cache"//コントラクト動画キャッシュフォルダ
        /**
         * 100L * 1024 * 1024 = 104,857,600 bytes; the L keeps the product a Long.
         */
        const val MAX_SIZE_CACHE_VIDEO = 100L * 1024 * 1024//最大キャッシュサイズ
        const val MAX_SIZE_FILE_VIDEO = 50L * 1024 * 1024//最大ファイルサイズ
        /**
         * Contract and auth videos play at 0f, while AR video and music use 1f.
         */
        const val VOLUME_VIDEO = 0f

        /* 認証動画 */
        const val CACHE_DIR_AUTH_VIDEO = "login_video_cache"
        const val MAX_SIZE_CACHE_AUTH_VIDEO = 100L * 1024 * 1024
        const val MAX_SIZE_FILE_AUTH_VIDEO = 50L * 1024 * 1024
        const val VOLUME_AUTH_VIDEO = 0f

        /* AR動画 */
        const val CACHE_DIR_AR_VIDEO = "ar_video_cache"
        /**
         * AR video and music allow 1000 MiB of cache (1,048,576,000 bytes) and 100 MiB per file.
         */
        const val MAX_SIZE_CACHE_AR_VIDEO = 1000L * 1024 * 1024
        const val MAX_SIZE_FILE_AR_VIDEO = 100L * 1024 * 1024
        const val VOLUME_AR_VIDEO = 1f

        /* Apiリクエストキャッシュ */
        const val CACHE_DIR_API_REQUEST = "request_cache"

        /* 楽曲ストリーミング */
        const val CACHE_DIR_MUSIC = "music_cache"
        const val MAX_SIZE_CACHE_MUSIC = 1000L * 1024 * 1024
        const val MAX_SIZE_FILE_MUSIC = 100L * 1024 * 1024
        const val VOLUME_MUSIC = 1f

        /*navigation buttons */
        const val COLOR_KEY_NAVIGATION_BAR_ITEM_TITLE = "navigationbar-back-item-title-color"

        /* タブナビゲーションバー*/
        const val COLOR_KEY_TABBAR_TINT = "tabbar-tint-color"
        const val COLOR_KEY_TABBAR_TITLE = "tabbar-title-color"
        const val COLOR_KEY_TABBAR_SELECTED_IMAGE_TITLE = "tabbar-selected-image-title-color"
        /**
         * Default hex colors paired with the three tab bar keys above.
         */
        const val COLOR_TABBAR_TINT = "#111111"
        const val COLOR_TABBAR_TITLE = "#c0c0c0"
        const val COLOR_TABBAR_SELECTED_IMAGE_TITLE = "#007aff"

        /*navigation bar */
        const val COLOR_KEY_NAVIGATION_BAR_BACKGROUND = "navigationbar-background-color"
        const val COLOR_KEY_NAVIGATION_BAR_IMAGE_BACKGROUND = "navigationbar-background"
        const val COLOR_KEY_NAVIGATION_BAR_TITLE = "navigationbar-title-color"
        const val COLOR_KEY_NAVIGATION_BAR_TITLE_SHADOW = "navigationbar-title-shadow-color"
        const val COLOR_KEY_NAVIGATION_BAR_IMAGE_TITLE = "navigationbar-title"

        /* listview */
        const val COLOR_KEY_TABLEVIEW_BACKGROUND = "tableview-background-color"
        const val COLOR_KEY_LIST_TITLE = "tableviewcell-text-color"
        const val COLOR_KEY_LIST_BODY = "tableviewcell-detailtext-color"
        const val COLOR_KEY_LIST_ACCESSORY = "tableviewcell-accessorytext-color"
        const val COLOR_KEY_LIST_BACKGROUND = "tableviewcell-background-color"
        const val COLOR_KEY_LIST_BORDER = "tableviewcell-border-color"
    }
}
