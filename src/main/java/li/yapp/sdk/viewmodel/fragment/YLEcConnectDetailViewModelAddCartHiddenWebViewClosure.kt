/*
 * Settles an add-to-cart attempt made through a hidden WebView. A finished load with no recorded
 * error sets the view model's cart status and button to ADDED. A main-frame error, an SSL error
 * or, below API 23, a legacy load error reverts them to BEFORE and shows a snackbar. Both paths
 * destroy the WebView, and the isError flag stops onPageFinished from reporting success after an
 * error.
 */
package li.yapp.sdk.viewmodel.fragment

import android.annotation.TargetApi
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import li.yapp.sdk.viewmodel.fragment.YLEcConnectDetailViewModel.Companion.CartStatus

class YLEcConnectDetailViewModelAddCartHiddenWebViewClosure(
    private val viewModel: YLEcConnectDetailViewModel,
    private val webView: WebView
) : WebViewClient() {

    /**
     * Only the error callbacks set this and nothing here resets it, so one error blocks ADDED for
     * this client.
     */
    var isError: Boolean = false

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url);
        if (!isError) {
            viewModel.nowCartStatus = CartStatus.ADDED
            viewModel.callBack.changeCartButton(CartStatus.ADDED)
            webView.destroy()
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        super.onReceivedError(view, request, error)
        // Subresource failures are ignored so they don't undo an add whose page itself loaded.
        if (request.isForMainFrame) {
            this.isError = true;
            revertCartState()
        }
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        this.isError = true;
        super.onReceivedSslError(view, handler, error)
        revertCartState()
    }


    //通信エラー(サーバエラー)など
    override fun onReceivedError(
        view: WebView,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        // Flagged before the version check, so on every API level this blocks ADDED even when the
        // revert is left to the newer overload.
        this.isError = true;
        super.onReceivedError(view, errorCode, description, failingUrl)
        // 23以降はWebResourceRequest版のonReceivedErrorで処理する
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            revertCartState()
        }
    }

    /**
     * Status and button are set together so they stay in step.
     */
    fun revertCartState() {
        viewModel.callBack.showAddCartErrorSnackbar()
        viewModel.nowCartStatus = CartStatus.BEFORE
        viewModel.callBack.changeCartButton(CartStatus.BEFORE)
        webView.destroy()
    }
}
