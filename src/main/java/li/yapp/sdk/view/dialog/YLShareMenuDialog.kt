/*
 * Shows a list dialog of share actions and carries out the one the user taps. newInstance packs
 * the share data into arguments, and onCreateDialog unpacks them into fields and builds the rows
 * through YLShareMenuAdapter. A tap goes to shareItem, unless the storage permission check first
 * sends a request; in that case the chosen title waits in tempItemTitle until
 * onRequestPermissionsResult replays it. shareItem either opens an ACTION_SEND chooser with text
 * or an image, or saves the loaded image to the media store, and then reports the choice to
 * listener.
 */
package li.yapp.sdk.view.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import java.io.ByteArrayOutputStream
import java.io.FileOutputStream
import java.io.IOException

import li.yapp.sdk.R
import li.yapp.sdk.databinding.CellShareMenuBinding
import li.yapp.sdk.helper.YLPermissionHelper
import li.yapp.sdk.model.YLShareItem
import li.yapp.sdk.support.YLGlideSupport
import li.yapp.sdk.util.YLStringUtil

class YLShareMenuDialog : DialogFragment() {

    private var canImageShare = false
    private var title = ""
    private var id = ""
    private var imageUrlString = ""
    private var mimeType = ""
    private var shareUrlString = ""
    /**
     * Called for each tap that reaches shareItem, with a category string and the tapped row title;
     * a tap that triggered a permission request reaches it only after the grant.
     */
    var listener: OnShareItemClickListener? = null
    // Item chosen while the storage permission request is pending
    private var tempItemTitle: String? = null
    /**
     * Rows in display order: the generic share row always comes first, and the camera row is added
     * second only when canImageShare is true; click positions index straight into this list.
     */
    private var listItems = ArrayList<YLShareItem>()

    private val permissions = mutableListOf<YLPermissionHelper.Permission>().apply {
        add(YLPermissionHelper.Permission.WRITE_EXTERNAL_STORAGE)
    }

    interface OnShareItemClickListener {
        fun onItemClick(category: String, title: String)
    }

    companion object {
        const val ARGS_CAN_IMAGE_SHARE = "ARGS_CAN_IMAGE_SHARE"
        const val ARGS_TITLE = "ARGS_TITLE"
        const val ARGS_ID = "ARGS_ID"
        const val ARGS_IMAGE_URL_STRING = "ARGS_IMAGE_URL_STRING"
        const val ARGS_MIME_TYPE = "ARGS_MIME_TYPE"
        const val ARGS_SHARE_URL_STRING = "ARGS_SHARE_URL_STRING"

        const val SHARE_MENU_DIALOG_TAG = "SHARE_MENU_DIALOG_TAG"

        @JvmStatic
        fun newInstance(
            canImageShare: Boolean,
            title: String?,
            id: String?,
            imageUrlString: String?,
            mimeType: String?,
            shareUrlString: String?
        ): YLShareMenuDialog{
            // Null strings are stored as null; getString with a default in onCreateDialog turns a
            // missing or null value into an empty string.
            val args = Bundle()
            args.putBoolean(ARGS_CAN_IMAGE_SHARE, canImageShare)
            args.putString(ARGS_TITLE, title)
            args.putString(ARGS_ID, id)
            args.putString(ARGS_IMAGE_URL_STRING, imageUrlString)
            args.putString(ARGS_MIME_TYPE, mimeType)
            args.putString(ARGS_SHARE_URL_STRING, shareUrlString)

            return YLShareMenuDialog().apply {
                arguments = args
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val args = arguments
        // Without arguments the fields keep their defaults, so there is no camera row and the
        // share data is empty.
        args?.apply {
            canImageShare = getBoolean(ARGS_CAN_IMAGE_SHARE, false)
            title = getString(ARGS_TITLE, "")
            id = getString(ARGS_ID, "")
            imageUrlString = getString(ARGS_IMAGE_URL_STRING, "")
            mimeType = getString(ARGS_MIME_TYPE, "")
            shareUrlString = getString(ARGS_SHARE_URL_STRING, "")
        }

        val builder = AlertDialog.Builder(context)
                .setTitle(getString(R.string.share_menu_title))

        val dialogView = ListView(context)

        // Rows are only built while the fragment has a context; otherwise the dialog shows an
        // empty list.
        context?.let {
            val adapter = YLShareMenuAdapter(it)
            listItems = ArrayList()
            listItems.add(YLShareItem(R.drawable.action_share, it.getString(R.string.share_menu_other_app)))
            if (canImageShare) {
                listItems.add(YLShareItem(R.drawable.action_camera, it.getString(R.string.share_menu_camera)))
            }
            adapter.listItems = listItems
            dialogView.adapter = adapter
            dialogView.setOnItemClickListener { parent, view, position, id ->
                activity?.let {
                    val item = listItems[position]
                    // ensureStoragePermission returns true when it had to send a permission
                    // request, so the tapped title is parked for onRequestPermissionsResult
                    // instead of being shared now.
                    if (ensureStoragePermission(it)) {
                        tempItemTitle = item.title
                    } else {
                        shareItem(item.title, it)
                    }
                }
            }
        }

        builder.setView(dialogView)

        return builder.create()
    }

    /**
     * ListView adapter that binds each YLShareItem into a data-bound cell; the dialog assigns
     * listItems before setting the adapter.
     */
    class YLShareMenuAdapter constructor(context: Context): BaseAdapter() {
        private val inflater = LayoutInflater.from(context)
        var listItems = ArrayList<YLShareItem>()

        override fun getCount(): Int = listItems.size

        override fun getItem(position: Int): YLShareItem = listItems[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val item = getItem(position)
            // A recycled row is reused by reading the binding stored in its tag, so inflation
            // happens only for new rows.
            val (view, binding) = if (convertView == null) {
                val binding = CellShareMenuBinding.inflate(inflater, parent, false)
                binding.root.also {
                    it.tag = binding
                } to binding
            } else {
                convertView to convertView.tag as CellShareMenuBinding
            }
            binding.item = item
            return view
        }
    }

    private fun shareItem(itemTitle: String, activity: FragmentActivity) {
        // The action is chosen by comparing the row title with the localized row labels, so these
        // strings must match the labels built in onCreateDialog.
        if (itemTitle == activity.getString(R.string.share_menu_other_app)) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"

            // With an image, the chooser opens only from the bitmap load callback; if there is
            // neither an image nor a share URL, no chooser is shown.
            if (canImageShare && imageUrlString.isNotEmpty() ) {
                YLGlideSupport.with(activity)
                        .load(imageUrlString, object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                intent.putExtra(Intent.EXTRA_TEXT, shareText)
                                val uri = Uri.parse(imageUrlString)
                                val filename = uri.lastPathSegment
                                // The bitmap is re-encoded as JPEG at quality 100 into a file
                                // named after the URL's last path segment, then exposed through
                                // the FileProvider authority so the receiving app can read it.
                                val path = YLStringUtil.getAvailableExternalPath(activity, filename)

                                try {
                                    val fos = FileOutputStream(path)
                                    val baos = ByteArrayOutputStream()
                                    resource.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                                    fos.write(baos.toByteArray())
                                    fos.close()

                                    intent.type = mimeType
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    val u = FileProvider.getUriForFile(activity, activity.getString(R.string.fileProvider_authorities), path)
                                    intent.putExtra(Intent.EXTRA_STREAM, u)
                                } catch(e: IOException) {
                                    Toast.makeText(activity, R.string.no_data_found, Toast.LENGTH_LONG).show()
                                    return
                                }
                                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_menu_title)))
                            }
                        })
            } else if (shareUrlString.isNotEmpty()) {
                intent.putExtra(Intent.EXTRA_TEXT, shareText)
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_menu_title)))
            }
        } else if (itemTitle == activity.getString(R.string.share_menu_camera)) {
            // Saves the loaded bitmap to the device media store with an empty title and
            // description; insertImage returns null on failure, and showSaveResult reports that
            // case.
            YLGlideSupport.with(activity)
                    .load(imageUrlString, object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            val path = MediaStore.Images.Media.insertImage(activity.contentResolver, resource, "", "")
                            showSaveResult(activity, path)
                        }
                    })
        }
        // Runs right after the share is started, before any asynchronous image load completes.
        // Category example: an empty title with id 42 gives 42, and all three empty gives an empty
        // string.
        listener?.onItemClick(when {
            title.isNotEmpty() -> title
            id.isNotEmpty() -> id
            imageUrlString.isNotEmpty() -> imageUrlString
            else -> ""
        }, itemTitle)
    }

    /**
     * Gives the title alone when there is no share URL, else the title and URL on two lines; for
     * example, title A with URL u yields A, a newline, then u.
     */
    private val shareText: String
        get() = if (shareUrlString.isEmpty()) title else "$title\n$shareUrlString"

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            // Only request code 10 is handled here. A denial shows an explanatory dialog and a
            // grant replays the parked tap; either way the parked title is then cleared so a later
            // result cannot replay it.
            10 -> {
                if (!YLPermissionHelper.isGranted(grantResults)) {
                    YLPermissionHelper.showMessageDialog(this, getString(R.string.notification), getString(R.string.not_found_storage_permission))
                } else {
                    tempItemTitle?.let{
                        activity?.let{ shareItem(tempItemTitle!!, it) }
                    }
                }
                tempItemTitle = null
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Returns true when the permission is missing and a request has just been sent through this
     * fragment, and false when sharing can go ahead now.
     */
    private fun ensureStoragePermission(activity: Activity): Boolean {
        if (!YLPermissionHelper.hasPermissions(activity, permissions)) {
            YLPermissionHelper.requestPermissions(this, permissions, true)
            return true
        }
        return false
    }

    @SuppressLint("StringFormatInvalid")
    private fun showSaveResult(context: Context, path: String?) {
        // Modal result dialog that shows the saved location when path is non-null and a failure
        // message otherwise; it can only be closed with its button.
        AlertDialog.Builder(context).apply {
            setTitle(context.getString(R.string.notification))
            if (path != null)
                setMessage(context.getString(R.string.image_saved, path))
            else
                setMessage(context.getString(R.string.image_not_saved))
        }.apply {
            setPositiveButton(context.getString(R.string.close), null)
            setCancelable(false)
        }.apply {
            create().show()
        }
    }
}
