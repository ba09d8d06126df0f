package li.yapp.launcher;

import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;

/*
 * Host side: the device's camera. Robolectric's camera, keeping the one the app opened last so that the launcher's
 * scan:<text> step can put a QR code of <text> (or the picture of the image file <text> names) in front of it: one
 * preview frame (NV21, the code or picture filling it) goes to the app's preview callback, which decodes it itself.
 */
@Implements(Camera.class)
public class HostCameraShadow extends ShadowCamera {

    /**
     * This is static, so it holds the last camera opened in any test. show needs the app to have
     * opened one first.
     */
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
        // A camera the app has released counts as closed.
        return opened != null && !((ShadowCamera) Shadow.extract(opened)).isReleased();
    }

    public static void show(String text) throws WriterException, IOException {
        Camera.Size size = opened.getParameters().getPreviewSize();
        File file = new File(text);
        // Text naming an existing file is shown as that image. Any other text becomes a QR code.
        BufferedImage image = file.isFile() ? ImageIO.read(file) : null;
        // The code is encoded at the preview size, and as UTF-8 so text such as "トート" keeps its
        // characters.
        BitMatrix code = image != null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        // NV21 is a full-size luma plane followed by a half-size chroma plane: 640x480 takes
        // 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // 128 is neutral chroma, so the frame has no colour. Every luma byte is overwritten below.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // The image is sampled at the nearest pixel. A pixel counts as dark when its
                // lowest (blue) byte is under 128.
                boolean dark = image != null
                        ? (image.getRGB(x * image.getWidth() / size.width, y * image.getHeight() / size.height) & 0xff) < 128
                        : code.get(x, y);
                frame[y * size.width + x] = dark ? 0 : (byte) 255;
            }
        }
        ((ShadowCamera) Shadow.extract(opened)).invokePreviewCallback(frame);
    }
}
