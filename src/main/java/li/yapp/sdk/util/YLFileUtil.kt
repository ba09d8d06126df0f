/*
 * Builds a timestamped JPEG path in an app-named folder under the public Pictures directory and
 * registers a saved file with the media store. The caller writes the image between the two calls.
 */
package li.yapp.sdk.util

import android.content.ContentValues
import android.content.Context
import android.os.Environment
import android.provider.MediaStore

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

import li.yapp.sdk.R

object YLFileUtil {

    fun createPictureFile(context: Context): File? {

        var pictureFile: File? = null

        val calendar: Calendar = Calendar.getInstance()
        val date: SimpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss")
        // Names have second resolution, so two calls within the same second produce the same file
        // name.
        val fileName = date.format(calendar.time) + ".jpg"
        // Characters not allowed in file names are stripped from the app name to form the folder,
        // e.g. "My:App" becomes "MyApp".
        var directoryPath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .toString() + File.separator + context.getString(R.string.app_name).replace(
                    Regex("[<>:*?\"/\\\\|]"),
                    ""
                )
        val directory = File(directoryPath)

        // Returns null if the folder is missing and cannot be created. mkdir creates only the last
        // level of the path.
        if (directory.exists() || directory.mkdir()) {
            directoryPath += "/$fileName"
            pictureFile = File(directoryPath)
        }

        return pictureFile
    }

    fun insertContentResolver(context: Context, file: File, mimeType: String) {

        val values = ContentValues()
        values.put(MediaStore.MediaColumns.TITLE, file.name)
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
        values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        values.put(MediaStore.MediaColumns.DATA, file.path)

        // The row points at file.path through the DATA column, so the file should already exist
        // when this is called.
        context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }
}
