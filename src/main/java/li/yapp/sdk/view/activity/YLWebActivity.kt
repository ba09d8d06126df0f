/*
 * Shows bundled HTML in a WebView, with a navigation bar built from the tabbar JSON. onCreate sets
 * up the layout, bar and WebView settings; onPause and onResume pass lifecycle calls to the
 * WebView, and onResume also loads the license asset when the intent's "type" extra is 1 and no
 * page is loaded yet.
 */
package li.yapp.sdk.view.activity

import android.os.Bundle
import android.view.KeyEvent
import androidx.databinding.DataBindingUtil
import li.yapp.sdk.R
import li.yapp.sdk.YLActivity
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.databinding.ActivityWebBinding
import li.yapp.sdk.view.YLCustomView
import li.yapp.sdk.view.YLNavigationBar

/**
 * ライセンスを表示するutf-8固定のwebviewです。
 *
 * Active of webview which just for displaying license.
 */
internal class YLWebActivity : YLActivity() {
    private lateinit var binding: ActivityWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_web)

        (application as YLApplication).getAndSetupTabbarJSON { json ->
            navigationBar = YLNavigationBar(this, json.firstRightButtonEntry).apply {
                draw(binding.navigationBarLayout)
            }
        }

        YLCustomView.customActivityView(this)

        // webview 設定
        binding.webview.apply {
            setInitialScale(100)
            settings.builtInZoomControls = true
            settings.javaScriptEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Only the release of Back is consumed, and only when there is web history to
                    // step back through.
                    if (event.action == KeyEvent.ACTION_UP && canGoBack()) {
                        goBack()
                        return@setOnKeyListener true
                    }
                }
                // With no history left, Back falls through to the activity's own handling.
                false
            }
        }
    }

    override fun onPause() {
        super.onPause()
        binding.webview.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webview.onResume()
        // A null url means nothing is loaded yet, so later resumes keep the page the user is on.
        val res = binding.webview.url
        if (res == null) {
            val extras = this.intent.extras
            if (extras != null) {
                // getInt returns 0 when the extra is missing, so nothing is loaded then.
                val type = extras.getInt("type")
                if (type == 1) {
                    // UTF-8固定のライセンスを表示する
                    val text = StringBuilder()
                    // Lines are joined back with '\n' because readLine drops the line endings.
                    resources.assets.open("external_license.html").bufferedReader(charset = Charsets.UTF_8).use { br ->
                        var line: String? = br.readLine()
                        while (line != null) {
                            text.append(line)
                            text.append('\n')
                            line = br.readLine()
                        }
                    }
                    binding.webview.apply {
                        // This base URL makes relative links in the HTML resolve under the assets'
                        // webview folder.
                        loadDataWithBaseURL("file:///android_asset/webview/", text.toString(),
                            "text/html", "utf-8", null)
                    }
                }
            }
        }
    }
}
