/*
 * Provides a preview screen whose preferences are inflated from the preview_preference XML
 * resource when the preference framework calls onCreatePreferences.
 */
package li.yapp.sdk.view.fragment

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import li.yapp.sdk.R

/**
 * YL用のプリファレンスを持つプレビュー画面のフラグメント
 */
class YLPreferenceFragment : PreferenceFragmentCompat() {
    companion object {
        fun newInstance(): YLPreferenceFragment {
            return YLPreferenceFragment()
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.preview_preference)
    }
}
