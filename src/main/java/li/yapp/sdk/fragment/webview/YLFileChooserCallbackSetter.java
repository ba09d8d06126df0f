package li.yapp.sdk.fragment.webview;

import android.net.Uri;
import android.webkit.ValueCallback;

/**
 * WebViewのファイル選択 (input type=file) の結果を受け取る側
 */
public interface YLFileChooserCallbackSetter {
    /**
     * @param filePathCallback 選択されたファイルを返すコールバック
     * @param fileUri カメラで撮影した画像の保存先
     */
    void setUploadMessage(ValueCallback<Uri[]> filePathCallback, Uri fileUri);
}
