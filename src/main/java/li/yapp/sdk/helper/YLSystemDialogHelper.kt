package li.yapp.sdk.helper

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Copies [text] to the clipboard (clip label [id]) and tells the user with [message].
 */
fun showTextCopyMessage(fragment: Fragment, message: String, id: String, text: String) {
    val context = fragment.context ?: return
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
    clipboard.setPrimaryClip(ClipData.newPlainText(id, text))
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/**
 * Opens the default mail app on a new mail to [addresses] with [subject]. The body is [body], or when
 * it is null the text last copied to the clipboard under the clip label [id].
 */
fun openDefaultMailer(fragment: Fragment, addresses: Array<String>, subject: String, id: String, body: String?) {
    val context = fragment.context ?: return
    val text = body ?: (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
        ?.primaryClip
        ?.takeIf { it.description?.label == id && it.itemCount > 0 }
        ?.getItemAt(0)?.text?.toString()
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
        putExtra(Intent.EXTRA_EMAIL, addresses)
        putExtra(Intent.EXTRA_SUBJECT, subject)
        text?.let { putExtra(Intent.EXTRA_TEXT, it) }
    }
    if (intent.resolveActivity(context.packageManager) != null) {
        fragment.startActivity(intent)
    }
}
