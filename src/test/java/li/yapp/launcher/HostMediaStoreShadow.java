package li.yapp.launcher;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;

/*
 * Host side: the device's media store decodes the image that a picker handed back (Robolectric's own answers a blank
 * 100x100 bitmap), as the platform's MediaStore.Images.Media.getBitmap does; and (Resolver) it takes the row of an app
 * that requests legacy external storage with the app's own _data path, as a device does for such an app, where
 * Robolectric's fake media provider refuses every _data, as Android 11+ does for an app with scoped storage.
 */
@Implements(MediaStore.Images.Media.class)
public class HostMediaStoreShadow {

    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        try (InputStream in = resolver.openInputStream(uri)) {
            // The stream is closed once decoded. Content that is not an image gives null.
            return BitmapFactory.decodeStream(in);
        }
    }

    @Implements(ContentResolver.class)
    public static class Resolver extends ShadowContentResolver {

        @Implementation
        @Override
        protected Uri insert(Uri url, ContentValues values) {
            String data = values == null ? null : values.getAsString(MediaStore.MediaColumns.DATA);
            // Only a row with a _data path, for the media store's authority, from an app that
            // requests legacy external storage, goes this way. Everything else reaches
            // Robolectric's provider unchanged.
            if (data == null || !MediaStore.AUTHORITY.equals(url.getAuthority())
                    || !RuntimeEnvironment.getApplication().getApplicationInfo().hasRequestedLegacyExternalStorage()) {
                return super.insert(url, values);
            }
            // A copy, so the caller's values keep their _data.
            ContentValues row = new ContentValues(values);
            row.remove(MediaStore.MediaColumns.DATA);
            // The row goes in without _data, which the provider would refuse. The path is then set
            // by an update of the new row.
            Uri inserted = super.insert(url, row);
            ContentValues path = new ContentValues();
            path.put(MediaStore.MediaColumns.DATA, data);
            update(inserted, path, null, null);
            return inserted;
        }
    }
}
