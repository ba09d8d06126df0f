package li.yapp.sdk.event

/**
 * タブから読み込んでいるクーポンフラグメントを再リロードするイベント
 */
class YLReloadCouponFragmentEvent
