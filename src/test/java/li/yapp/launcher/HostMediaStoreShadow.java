package li.yapp.launcher;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/*
 * Host side: the device's media store decodes the image that a picker handed back (Robolectric's own answers a blank
 * 100x100 bitmap), as the platform's MediaStore.Images.Media.getBitmap does.
 */
@Implements(MediaStore.Images.Media.class)
public class HostMediaStoreShadow {

    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
