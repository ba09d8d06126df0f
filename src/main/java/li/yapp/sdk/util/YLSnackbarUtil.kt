/*
 * Builds Material snackbars with white message text and no elevation. Each one is anchored to a
 * snack_bar_base_layout view inside the given parent when such a view exists, and to the parent
 * otherwise. The action variants reuse the resource overload with an indefinite duration.
 * showNetworkWarningSnackbar keeps application.warningTarget as shared state so that warnings do
 * not stack, and a tab-bar warning outranks fragment warnings.
 */
package li.yapp.sdk.util

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

import li.yapp.sdk.R
import li.yapp.sdk.application.YLApplication

object YLSnackbarUtil {

    fun createSnackbar(parent: View, @StringRes messageId: Int = R.string.no_data_found,  duration: Int = Snackbar.LENGTH_LONG): Snackbar {
        // findViewById matches the parent itself or any of its descendants. When no anchor is
        // found, the parent is passed straight to Snackbar.make.
        val view = parent.findViewById<View>(R.id.snack_bar_base_layout) ?: parent

        val snackbar = Snackbar
            .make(view, messageId, duration)
        val snackbarView = snackbar.view
        // The message view belongs to the Material snackbar layout, so it is looked up by the
        // library's own id.
        val textView = snackbarView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        textView.setTextColor(Color.WHITE)
        snackbarView.elevation = 0f

        return snackbar
    }

    fun createSnackbar(parent: View, message: String, duration: Int = Snackbar.LENGTH_LONG): Snackbar {
        val view = parent.findViewById<View>(R.id.snack_bar_base_layout) ?: parent

        val snackbar = Snackbar
            .make(view, message, duration)
        val snackbarView = snackbar.view
        val textView = snackbarView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        textView.setTextColor(Color.WHITE)
        snackbarView.elevation = 0f

        return snackbar
    }

    fun createActionSnackbar(
        parent: View,
        @StringRes messageId: Int,
        @StringRes actionTextId: Int,
        listener: View.OnClickListener
    ): Snackbar {
        // An indefinite duration keeps the prompt on screen until it is dismissed or its action is
        // tapped.
        val snackbar = createSnackbar(parent, messageId, BaseTransientBottomBar.LENGTH_INDEFINITE)
        snackbar.setAction(actionTextId, listener)

        return snackbar
    }

    fun createRequestErrorSnackbar(parent: View,  listener: View.OnClickListener): Snackbar {
        return createActionSnackbar(
            parent,
            R.string.no_data_found,
            R.string.common_text_reload,
            listener)
    }

    fun showNetworkWarningSnackbar(application: YLApplication, parent: View, target: WarningTarget, listener: View.OnClickListener) : Snackbar {

        val snackbar = createSnackbar(parent, R.string.network_warning_message, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(R.string.common_text_reload, listener)
        // The callback is attached before any call to show, so dismissing a shown warning resets
        // the shared target to NONE and lets the next warning appear.
        snackbar.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                application.warningTarget = WarningTarget.NONE
                super.onDismissed(transientBottomBar, event)
            }
        })

        // An active tab-bar warning blocks all other warnings: the snackbar is returned unshown
        // and the state is left unchanged.
        if (application.warningTarget == WarningTarget.TAB_BAR) {
            return snackbar
        }

        when (target) {
            WarningTarget.TAB_BAR -> {
                application.warningTarget = target
                snackbar.show()
            }
            // For example, if CHILD_FRAGMENT is current, a PARENT_FRAGMENT request is shown and
            // takes over. If PARENT_FRAGMENT is current, both parent and child requests are
            // skipped.
            WarningTarget.PARENT_FRAGMENT -> {
                if (application.warningTarget != WarningTarget.PARENT_FRAGMENT) {
                    application.warningTarget = target
                    snackbar.show()
                }
            }
            WarningTarget.CHILD_FRAGMENT -> {
                if (application.warningTarget != WarningTarget.PARENT_FRAGMENT) {
                    application.warningTarget = target
                    snackbar.show()
                }
            }
            else -> {}
        }

        return snackbar
    }

    enum class WarningTarget {
        NONE,
        TAB_BAR,
        PARENT_FRAGMENT,
        CHILD_FRAGMENT,
    }
}
