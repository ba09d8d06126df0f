/*
 * Hosts the barcode reader fragment and turns a scanned value into the activity result. onCreate
 * reads the completion string, history flag and format mask from the launching intent and builds
 * the fragment with them. The fragment later calls finishActivity with the scanned text. That
 * method builds the result through createCompletionIntent, may save history, logs an analytics
 * event and finishes. The companion holds the intent keys and URL-encoding helpers.
 */
package li.yapp.sdk.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import li.yapp.sdk.R
import li.yapp.sdk.model.YLAnalytics
import li.yapp.sdk.model.database.OrmaDatabase
import li.yapp.sdk.repository.fragment.YLBarcodeReaderHistoryLocalDataSource
import li.yapp.sdk.repository.fragment.YLBarcodeReaderHistoryRepository
import li.yapp.sdk.util.YLStringUtil
import li.yapp.sdk.util.YLUri
import li.yapp.sdk.view.YLSupportFragmentActivity
import li.yapp.sdk.view.fragment.YLBarcodeReaderFragment
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 *
 * バーコード読み取りアクティビティ
 *
 */
class YLBarcodeReaderActivity : YLSupportFragmentActivity() {

    /**
     * Built in onCreate over an Orma database; reading it before onCreate runs throws, since it is
     * lateinit.
     */
    lateinit var repository: YLBarcodeReaderHistoryRepository
    /**
     * Request URL template or prefix from the launch intent; stays null when the extra is absent.
     */
    var barcodeCompletion: String? = null
    var historyEnabled: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barcode_reader)

        repository = YLBarcodeReaderHistoryRepository(
            YLBarcodeReaderHistoryLocalDataSource(
                OrmaDatabase.builder(this).build()
            )
        )

        val fragment = if (intent != null) {
            barcodeCompletion = intent.getStringExtra(EX_BARCODE_COMPLETION)
            historyEnabled = intent.getBooleanExtra(EX_HISTORY, false)
            // The format mask falls back to 256 when the extra is missing.
            YLBarcodeReaderFragment.newInstance(intent.getIntExtra(EX_BARCODE_FORMATS, 256), historyEnabled, barcodeCompletion)
        } else {
            // Without an intent, the fragment uses its default constructor and the fields keep
            // their defaults.
            YLBarcodeReaderFragment()
        }

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.content, fragment)
        fragmentTransaction.commit()
    }

    fun finishActivity(displayValue: String) {
        val intent = createCompletionIntent(displayValue, this.barcodeCompletion)
        // The barcode is present only when createCompletionIntent accepted the value as non-empty
        // half-width alphanumeric, so rejected scans skip history and analytics.
        val barcode = intent.getStringExtra(YLBarcodeReaderActivity.INTENT_RESULT_BARCODE)
        barcode?.also {
            // アプリ自身のリンクは履歴に保存しない
            if (historyEnabled && !YLUri(this, it).isValvania()) {
                // Saving also needs a completion string; the save stream is subscribed without
                // handling its result.
                this.barcodeCompletion?.also { barcodeCompletion ->
                    this.repository.save(barcodeCompletion, it).subscribe()
                }
            }
            YLAnalytics.sendEventForCodeReaderRead(this, it)
        }
        // RESULT_OK is returned whatever the scan contained.
        this.setResult(Activity.RESULT_OK, intent)
        this.finish()
    }

    companion object {
        const val EX_BARCODE_COMPLETION = "EX_BARCODE_COMPLETION"
        const val EX_BARCODE_FORMATS = "EX_BARCODE_FORMATS"
        const val INTENT_RESULT_BARCODE = "INTENT_RESULT_BARCODE"
        const val EX_IS_VALID_BARCODE = "EX_IS_VALID_BARCODE"
        const val EX_HISTORY = "EX_HISTORY"

        const val RC_HANDLE_GMS = 9001

        /**
         * Builds the result intent. A non-empty half-width alphanumeric value gets the barcode, a
         * true valid flag and, when completion is non-empty, a request URL; an alphanumeric
         * failure gets a false flag. Example: value A1B2 with completion q= gives q=A1B2, and with
         * id=##BARCODE_URL_REPLACEMENT##&x=1 gives id=A1B2&x=1.
         */
        @JvmStatic
        fun createCompletionIntent(displayValue: String?, completion: String?): Intent {
            val data = Intent()
            val bundle = Bundle()
            if (displayValue != null && displayValue.isNotEmpty()) {

                val isHalfWidthAlphanumeric = YLStringUtil.isHalfWidthAlphanumeric(displayValue)
                if (isHalfWidthAlphanumeric) {
                    // requestURL
                    if (completion != null && completion.isNotEmpty()) {
                        val requestURL =
                                // ##BARCODE_URL_REPLACEMENT##が設定されている場合はURL置換
                                if (completion.contains("##BARCODE_URL_REPLACEMENT##")) {
                                    // The template branch inserts the value without URL encoding,
                                    // unlike the append branch.
                                    completion.replace("##BARCODE_URL_REPLACEMENT##", displayValue)
                            } else {
                                // 1回だけURLエンコードして末尾に付ける
                                "$completion${encodeOnce(displayValue)}"
                            }
                        bundle.putString(EX_BARCODE_COMPLETION, requestURL)
                    }
                    bundle.putString(INTENT_RESULT_BARCODE, displayValue)
                    bundle.putBoolean(EX_IS_VALID_BARCODE, true)
                } else {
                    bundle.putBoolean(EX_IS_VALID_BARCODE, false)
                }

                data.putExtras(bundle)

            } else {
                bundle.putBoolean(EX_IS_VALID_BARCODE, false)
            }

            return data
        }

        /**
         * Applies form-style UTF-8 encoding, so a space becomes + and & becomes %26; returns the
         * raw value if UTF-8 is reported unsupported.
         */
        @JvmStatic
        fun encodeOnce(displayValue: String): String {

            var resultStr = ""

            try {
                resultStr = URLEncoder.encode(displayValue, "UTF-8")
            } catch (ignored: UnsupportedEncodingException) {
                resultStr = displayValue
            }

            return resultStr
        }

        /**
         * Encodes the already-encoded text again, so each % turns into %25; e.g. & becomes %2526.
         */
        @JvmStatic
        fun encodeTwice(displayValue: String): String {

            var resultStr = ""

            try {
                resultStr = URLEncoder.encode(URLEncoder.encode(displayValue, "UTF-8"), "UTF-8")
            } catch (ignored: UnsupportedEncodingException) {
                resultStr = displayValue
            }

            return resultStr
        }
    }
}
