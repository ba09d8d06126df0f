/*
 * Shows a title-only dialog for check-in and makes sure fine location permission is held,
 * reporting the outcome through requestPermissionListener. When the activity is created it either
 * reports true at once or starts a permission request, whose result comes back through
 * onRequestPermissionsResult. onCreateDialog builds the window and fills in the title, the cancel
 * button dismisses the dialog, and onDestroyView tells dialogCloseListener that the dialog closed.
 */
package li.yapp.sdk.view.dialog.checkin

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import java.io.Serializable

import li.yapp.sdk.R
import li.yapp.sdk.helper.YLPermissionHelper

internal class YLGPSDialog: DialogFragment() {
    companion object {
        val TAG = YLGPSDialog::class.java.simpleName
        private const val ARGS_TITLE = "ARGS_TITLE"
        fun newInstance(title: String): YLGPSDialog {
            return YLGPSDialog()
                .apply { arguments = Bundle().apply { putString(ARGS_TITLE, title) } }
        }
    }
    private val permissions = listOf(YLPermissionHelper.Permission.ACCESS_FINE_LOCATION)
    var requestPermissionListener: OnRequestPermissionListener? = null
    var dialogCloseListener: OnDialogCloseListener? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no activity the permission cannot be checked, so the listener is told false; the
        // trailing Unit keeps the early return valid when no listener is set.
        val activity = activity ?: return requestPermissionListener?.onRequestPermissionFinished(false) ?: Unit
        if (YLPermissionHelper.hasPermissions(activity, permissions)) {
            requestPermissionListener?.onRequestPermissionFinished(true)
        } else {
            YLPermissionHelper.requestPermissions(this, permissions, true)
        }
    }
    /**
     * If the activity or the dialog's window is missing, the stock dialog from super is returned
     * instead, and setupView is never run on it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {
            Dialog(it, R.style.YLDialogTheme)
                .apply dialog@{
                    window?.apply {
                        setCanceledOnTouchOutside(false)
                        // Android requires requestFeature to be called before content is added, so
                        // this line must stay ahead of setContentView.
                        requestFeature(Window.FEATURE_NO_TITLE)
                        setLayout(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        this@dialog.setContentView(R.layout.dialog_gps)
                    } ?: return super.onCreateDialog(savedInstanceState)
                    setupView(this)
                }
        } ?: super.onCreateDialog(savedInstanceState)
    }
    private fun setupView(dialog: Dialog) {
        // A missing argument bundle or title falls back to an empty string, so the text view is
        // simply blanked.
        val title = arguments?.getString(ARGS_TITLE, "") ?: ""
        dialog.findViewById<TextView>(R.id.content_text)?.apply {
            text = title
        }
        dialog.findViewById<Button>(R.id.cancel_button)?.apply {
            setOnClickListener(cancelClickListener)
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        dialogCloseListener?.onDialogClosed()
    }
    /**
     * Property initializers run at construction, so this listener is already set when
     * onCreateDialog calls setupView.
     */
    private val cancelClickListener = View.OnClickListener {
        dismiss()
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        requestPermissionListener?.onRequestPermissionFinished(
            when (requestCode) {
                10 -> YLPermissionHelper.isGranted(grantResults)
                else -> true
            }
        )
    }
    internal interface OnRequestPermissionListener: Serializable {
        fun onRequestPermissionFinished(isPermissionGranted: Boolean)
    }
    internal interface OnDialogCloseListener: Serializable {
        fun onDialogClosed()
    }

}
