package li.yapp.sdk.delegate;

/**
 * 横方向にスクロールするレイアウトに配置された関数・Viewを
 * レイアウトした親レイアウトにイベントを送信するためのインターフェース
 */
public interface YLHorizontalScrollViewDelegate {
    /**
     * 表示されているのがどのViewかを親にイベントを送る
     * @param position 現在参照されているView
     */
    void onHorizontalScrollPageChanged(int position);
}
