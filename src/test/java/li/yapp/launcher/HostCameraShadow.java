package li.yapp.launcher;

import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;

/*
 * Host side: the device's camera. Robolectric's camera, keeping the one the app opened last so that the launcher's
 * scan:<text> step can put a QR code of <text> in front of it: one preview frame (NV21, the code filling the picture)
 * goes to the app's preview callback, which decodes it itself.
 */
@Implements(Camera.class)
public class HostCameraShadow extends ShadowCamera {

    static Camera opened;

    @Implementation
    protected static Camera open() {
        return opened = ShadowCamera.open();
    }

    @Implementation
    protected static Camera open(int cameraId) {
        return opened = ShadowCamera.open(cameraId);
    }

    static boolean isOpen() {
        return opened != null && !((ShadowCamera) Shadow.extract(opened)).isReleased();
    }

    static void show(String text) throws WriterException {
        Camera.Size size = opened.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                frame[y * size.width + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        ((ShadowCamera) Shadow.extract(opened)).invokePreviewCallback(frame);
    }
}
