/*
 * Hosts an augmented-image fragment full screen for the URL passed in EX_REQUEST_URL, and can hand
 * a transition URL back to the caller as an OK result. The system bars are hidden again each time
 * the window regains focus.
 */
package li.yapp.sdk.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import li.yapp.sdk.R
import li.yapp.sdk.view.fragment.YLARCoreAugmentedImageFragment

class YLARCoreActivity : AppCompatActivity(){
    companion object {
        const val EX_REQUEST_URL   = "EX_REQUEST_URL"
        const val EX_TRANSITION_URL   = "EX_TRANSITION_URL"
    }

    /**
     * finish set intent
     */
    fun finishActivity(transitionUrl: String) {
        val intent = Intent()
        val bundle = Bundle()
        // The caller reads the URL from the result intent under EX_TRANSITION_URL.
        bundle.putString(EX_TRANSITION_URL, transitionUrl)
        intent.putExtras(bundle)
        this.setResult(Activity.RESULT_OK, intent)
        this.finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_arcore)

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, and adding another would duplicate it.
        if (savedInstanceState == null) {
            val requestUrl = intent.getStringExtra(YLARCoreActivity.EX_REQUEST_URL)
            val fragment = YLARCoreAugmentedImageFragment.newInstance(requestUrl)
            this.supportFragmentManager
                .beginTransaction()
                .replace(R.id.content, fragment)
                .commit()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The flags are reapplied whenever focus returns, because revealing the system bars can
        // clear them; sticky immersive mode hides the status and navigation bars, and the screen
        // is kept on.
        if (hasFocus) {
            this.window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
