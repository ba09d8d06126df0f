/*
 * Snackbar action that opens this app's details screen in system settings, where its permissions
 * can be changed, by passing a "package:" URI built from the activity's package name.
 */
package li.yapp.sdk.view.fragment

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity

class YLShopFragmentShowLocationPermissionSnackbarClosure1x1x1(private val activity: FragmentActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.parse("package:${activity.packageName}")
        intent.data = uri
        activity.startActivity(intent)
    }
}
