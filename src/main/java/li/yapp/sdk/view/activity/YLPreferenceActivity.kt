/*
 * Settings screen that puts a new YLPreferenceFragment in the window's root content view on first
 * creation only. After recreation, the fragment manager restores the existing fragment instead of
 * adding a duplicate.
 */
package li.yapp.sdk.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import li.yapp.sdk.view.fragment.YLPreferenceFragment

/**
 * Preview-app settings screen (opened from the "more" tab): hosts YLPreferenceFragment.
 */
class YLPreferenceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, YLPreferenceFragment.newInstance())
                .commit()
        }
    }
}
