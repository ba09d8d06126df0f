/*
 * Base fragment for ARCore screens. It asks for camera permission on creation. On each resume, if
 * no session exists yet, it makes sure ARCore is installed, then creates and configures a session
 * with auto focus and latest-camera-image updates. It then calls the reloadData and resumeSession
 * hooks, which subclasses override and which are empty here. Setup failures are mapped to a
 * message, shown in a dialog whose OK button finishes the activity.
 */
package li.yapp.sdk.view.fragment

import android.annotation.TargetApi
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment

import com.google.ar.core.ArCoreApk
import com.google.ar.core.Config
import com.google.ar.core.Session
import com.google.ar.core.exceptions.CameraNotAvailableException
import com.google.ar.core.exceptions.UnavailableApkTooOldException
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException
import com.google.ar.core.exceptions.UnavailableSdkTooOldException
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException

import li.yapp.sdk.R
import li.yapp.sdk.helper.YLPermissionHelper
import li.yapp.sdk.view.dialog.YLMessageDialog

@TargetApi(24)
open class YLARCoreBaseFragment: Fragment() {
    companion object {
        private val TAG = YLARCoreBaseFragment::class.java.simpleName
        const val BUNDLE_REQUEST_URL = "BUNDLE_REQUEST_URL"
        private const val DIALOG_TAG_MESSAGE = "MessageDialog"
    }
    /**
     * The session stays null until onResume creates it. It is set back to null when the camera is
     * unavailable, so the next resume builds it again.
     */
    internal var session: Session? = null
    /**
     * This is set true after a session is created without error and is never cleared here, so
     * reloadData runs on every later resume.
     */
    internal var shouldConfigureSession = false
    /**
     * This is passed inverted to requestInstall, so the user is only asked to install ARCore on
     * the first attempt after onCreate resets it.
     */
    private var installRequested = false
    private val permissions = listOf(YLPermissionHelper.Permission.CAMERA)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installRequested = false
        activity?.let {
            if(! YLPermissionHelper.hasPermissions(it, permissions)) {
                YLPermissionHelper.requestPermissions(this, permissions, true)
            }
        }
    }
    /**
     * Only a denial under request code 10 is handled. It shows a message whose button finishes the
     * activity.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if(requestCode == 10
            && ! YLPermissionHelper.isGranted(grantResults)) {
            YLPermissionHelper.showMessageDialog(
                fragment = this,
                title = null,
                message = R.string.arcore_message_not_found_camera_permission.let { getString(it) },
                listener = View.OnClickListener { activity?.finish() }
            )
        }
    }
    override fun onResume() {
        super.onResume()

        // Ensure that Google Play Services for AR is installed and up to date.
        val context = context
        // The run is labelled, so return@setup leaves only the setup block; the reloadData and
        // resumeSession steps below still run.
        if (context != null && session == null) run setup@{
            var errorStringId: Int? = null
            var e: Exception? = null
            try {
                // When the activity is null the comparison gives null rather than false, so setup
                // goes on without a permission check.
                if (activity?.let {
                        YLPermissionHelper.hasPermissions(it, permissions)
                    } == false)
                    return@setup
                when (ArCoreApk.getInstance().requestInstall(activity, ! installRequested)) {
                    // INSTALL_REQUESTED means the install flow was started. Setup stops, and a
                    // later resume retries with installRequested true.
                    ArCoreApk.InstallStatus.INSTALL_REQUESTED -> { installRequested = true; return@setup }
                    ArCoreApk.InstallStatus.INSTALLED -> { /* Continue */ }
                    null -> { /* Impossible */ }
                }
                session = Session(context)
                val config = Config(session).apply {
                    focusMode = Config.FocusMode.AUTO
                    updateMode = Config.UpdateMode.LATEST_CAMERA_IMAGE
                }
                session?.configure(config)
            } catch (ex: UnavailableArcoreNotInstalledException) {
                errorStringId = R.string.arcore_message_install_arcore
                e = ex
            } catch (ex: UnavailableUserDeclinedInstallationException) {
                errorStringId = R.string.arcore_message_install_arcore
                e = ex
            } catch (ex: UnavailableApkTooOldException) {
                errorStringId = R.string.arcore_message_update_arcore
                e = ex
            } catch (ex: UnavailableSdkTooOldException) {
                errorStringId = R.string.arcore_message_update_app
                e = ex
            } catch (ex: Exception) {
                errorStringId = R.string.arcore_message_not_support_ar
                e = ex
            }
            // On error the dialog is shown and shouldConfigureSession is left unchanged.
            if(errorStringId != null && e != null) showError(e, errorStringId)
            else {
                shouldConfigureSession = true
            }
        }

        if (shouldConfigureSession) {
            reloadData()
        }

        try {
            // This runs even when setup returned early or failed, so the override must cope with a
            // null session.
            resumeSession()
        } catch (e: CameraNotAvailableException) {
            showError(e, R.string.arcore_message_can_not_use_camera)
            session = null
        }
    }
    /**
     * Logs the exception with the message text, then shows that message in a child-fragment dialog
     * whose OK button finishes the activity.
     */
    internal fun showError(exception: Throwable, stringId: Int) {
        Log.e(TAG, getString(stringId), exception)
        val listener = View.OnClickListener {
            activity?.finish()
        }
        YLMessageDialog.newInstance(
            message = getString(stringId),
            positiveLabel = getString(android.R.string.ok)
        ).apply {
            setPositiveClickListener(listener)
        }.show(childFragmentManager, DIALOG_TAG_MESSAGE)
    }
    open fun configureSession() { }
    open fun reloadData() { }
    open fun resumeSession() { }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
