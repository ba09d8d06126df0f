package li.yapp.sdk.event

/**
 * お気に入り画面表示用データの保存完了を示すイベントデータです。
 */
class YLFavoriteSaveDoneEvent
