/*
 * Checks and requests Android runtime permissions for an activity or fragment, and shows a
 * one-button message dialog. Both request overloads pass through getDeniedPermissions, which keeps
 * only denied permissions and, unless force is set, also drops those for which the system says a
 * rationale should be shown. A request method returns true only when it actually asked the system
 * for something. isGranted then reads the result array delivered to the permission callback.
 */
package li.yapp.sdk.helper

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import li.yapp.sdk.view.dialog.YLMessageDialog

object YLPermissionHelper {

    enum class Permission(val value: String) {
        // 位置情報
        ACCESS_COARSE_LOCATION(android.Manifest.permission.ACCESS_COARSE_LOCATION),
        ACCESS_FINE_LOCATION(android.Manifest.permission.ACCESS_FINE_LOCATION),
        // ストレージ
        READ_EXTERNAL_STORAGE(android.Manifest.permission.READ_EXTERNAL_STORAGE),
        WRITE_EXTERNAL_STORAGE(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
        // カメラ
        CAMERA(android.Manifest.permission.CAMERA)
    }

    /**
     * A null activity gives an empty list, so callers treat it as nothing to request. Example:
     * CAMERA denied with a rationale pending is left out when force is false and included when
     * force is true.
     */
    fun getDeniedPermissions(activity: Activity?, permissions: List<Permission>, force: Boolean): List<String> {

        if (activity == null) {
            return emptyList()
        }

        return permissions.filter {
            ContextCompat.checkSelfPermission(activity, it.value) == PackageManager.PERMISSION_DENIED &&
                    (force || !ActivityCompat.shouldShowRequestPermissionRationale(activity, it.value))
        }.map { permission ->
            permission.value
        }
    }

    fun hasPermissions(context: Context, permissions: List<Permission>): Boolean {
        // An empty permission list returns true, since none of zero items is denied.
        return permissions.none { permission ->
            ContextCompat.checkSelfPermission(context, permission.value) == PackageManager.PERMISSION_DENIED
        }
    }

    fun isGranted(grantResults: IntArray): Boolean {
        // An empty grantResults array also counts as granted.
        return grantResults.none { requestPermissionResult ->
            requestPermissionResult == PackageManager.PERMISSION_DENIED
        }
    }

    fun requestPermissions(activity: Activity, permissions: List<Permission>, force : Boolean = false, code: Int = REQUEST_CODE_PERMISSION): Boolean {

        getDeniedPermissions(activity, permissions, force).also {  deniedPermissions ->

            if(deniedPermissions.isEmpty()) {
                // False means no request was started from this call, so no result callback should
                // be awaited.
                return false
            }

            ActivityCompat.requestPermissions(activity, deniedPermissions.toTypedArray(), code)

            return true
        }
    }

    fun requestPermissions(fragment: Fragment, permissions: List<Permission>, force : Boolean = false, code: Int = REQUEST_CODE_PERMISSION): Boolean {

        getDeniedPermissions(fragment.activity, permissions, force).also {  deniedPermissions ->

            if(deniedPermissions.isEmpty()) {
                return false
            }

            // Requesting through the fragment delivers the result to the fragment's own
            // onRequestPermissionsResult rather than only the activity's.
            fragment.requestPermissions(deniedPermissions.toTypedArray(), code)

            return true
        }
    }

    fun showMessageDialog(fragment: Fragment, title: String?, message: String, listener: View.OnClickListener? = null) {

        // The positive button uses the framework's OK label; the dialog goes into the child
        // fragment manager under a fixed tag.
        fragment.getString(android.R.string.ok).also{
            YLMessageDialog.newInstance(title, message, positive = it).apply {
                setPositiveClickListener(listener)
                show(fragment.childFragmentManager, "DIALOG_TAG_PERMISSION")
            }
        }
    }

    /**
     * Default request code for both overloads; result handlers compare against it.
     */
    const val REQUEST_CODE_PERMISSION = 10
}
