/*
 * Builds an AlertDialog from strings that the newInstance factories store in the fragment
 * arguments. The click listeners are kept in fields that are set after creation. onCreateDialog
 * reads the strings back and leaves out the title and the negative button when they are null or
 * empty. Each button click passes the AlertDialog's own Button view to the stored
 * View.OnClickListener. Because the listeners live only in fields, not in the arguments, a
 * recreated dialog has none, and its buttons then just close it.
 */
package li.yapp.sdk.view.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import li.yapp.sdk.model.gson.YLNotice

/**
 * Message dialog (optional title, message, positive button and optional negative button).
 */
class YLMessageDialog : DialogFragment() {

    private var positiveClickListener: View.OnClickListener? = null
    private var negativeClickListener: View.OnClickListener? = null

    fun setPositiveClickListener(listener: View.OnClickListener?) {
        positiveClickListener = listener
    }

    /**
     * Wraps a Kotlin function in a View.OnClickListener; its return value is discarded and the
     * clicked view is ignored.
     */
    fun setPositiveClickListener(listener: () -> Any?) {
        positiveClickListener = View.OnClickListener { listener() }
    }

    fun setNegativeClickListener(listener: View.OnClickListener?) {
        negativeClickListener = listener
    }

    fun setNegativeClickListener(listener: () -> Any?) {
        negativeClickListener = View.OnClickListener { listener() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without arguments the Bundle is empty: there is no title or negative button, and the
        // message and positive label are null.
        val args = arguments ?: Bundle()
        val builder = AlertDialog.Builder(requireActivity())
        args.getString(ARGS_TITLE)?.takeIf { it.isNotEmpty() }?.let { builder.setTitle(it) }
        builder.setMessage(args.getString(ARGS_MESSAGE))
        // `which` is the positive-button id, so getButton returns that button's view for the
        // listener.
        builder.setPositiveButton(args.getString(ARGS_POSITIVE_LABEL)) { dialog, which ->
            positiveClickListener?.onClick((dialog as AlertDialog).getButton(which))
        }
        args.getString(ARGS_NEGATIVE_LABEL)?.takeIf { it.isNotEmpty() }?.let {
            builder.setNegativeButton(it) { dialog: DialogInterface, which: Int ->
                negativeClickListener?.onClick((dialog as AlertDialog).getButton(which))
            }
        }
        return builder.create()
    }

    companion object {
        private const val ARGS_TITLE = "ARGS_TITLE"
        private const val ARGS_MESSAGE = "ARGS_MESSAGE"
        private const val ARGS_POSITIVE_LABEL = "ARGS_POSITIVE_LABEL"
        private const val ARGS_NEGATIVE_LABEL = "ARGS_NEGATIVE_LABEL"

        /** a negative button is shown only when negativeLabel is not empty */
        fun newInstance(message: String, positiveLabel: String, negativeLabel: String = ""): YLMessageDialog {
            // A null title is skipped in onCreateDialog, just as an empty one is.
            return newInstance(null, message, positiveLabel, negativeLabel)
        }

        fun newInstance(title: String?, message: String, positive: String, negative: String = ""): YLMessageDialog {
            return YLMessageDialog().apply {
                arguments = Bundle().apply {
                    putString(ARGS_TITLE, title)
                    putString(ARGS_MESSAGE, message)
                    putString(ARGS_POSITIVE_LABEL, positive)
                    putString(ARGS_NEGATIVE_LABEL, negative)
                }
            }
        }

        /** dialog for a notice of an API response; null when the notice has nothing to show */
        fun newInstance(notice: YLNotice, positiveLabel: String): YLMessageDialog? {
            // For example, a null title with summary "Sale" becomes "" and "Sale": the empty title
            // is left out and the message reads "Sale". If both are empty, null is returned.
            val title = notice.title ?: ""
            val summary = notice.summary ?: ""
            if (title.isEmpty() && summary.isEmpty()) {
                return null
            }
            // The empty negative label means the dialog has only the positive button.
            return newInstance(title, summary, positiveLabel, "")
        }
    }
}
