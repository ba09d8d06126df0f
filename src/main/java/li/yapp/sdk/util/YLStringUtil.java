/*
 * Stateless string helpers: clipboard copy, CSS-style shorthand to four offsets, rewriting
 * app-scheme links to the API host, character filtering, a query check, an ASCII test, MD5 hex,
 * line-ending normalisation, joining, and picking a file under an external-storage folder named by
 * the activation code.
 */
package li.yapp.sdk.util;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import li.yapp.sdk.R;
import li.yapp.sdk.config.YLActivationCodeManager;

import okio.ByteString;

public class YLStringUtil {

    public static void copyToClipboard(Context context, String body) {
        ClipData.Item item = new ClipData.Item(body);
        String[] mimeType = new String[1];
        mimeType[0] = "text/plain";
        ClipDescription cd = new ClipDescription("text_data", mimeType);
        ClipData cp = new ClipData(cd, item);
        ClipboardManager cb = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        cb.setPrimaryClip(cp);
    }

    public static int[] cssPositionToAndroidPosition(String css_position) {
        return cssPositionToAndroidPosition(css_position, 1.f);
    }

    /**
     * Reads one to four space-separated numbers in CSS margin order and returns {left, top, right,
     * bottom}, scaled by rate and truncated to int; "10 20" with rate 2 gives {40, 20, 40, 20}.
     * Unparsable or empty tokens count as 0, so "10  20" (two spaces) reads as 10, 0, 20. Five or
     * more tokens, null, or an empty string give all zeros.
     */
    public static   int[] cssPositionToAndroidPosition(String css_position, float rate) {

        float top   = 0.f;
        float right = 0.f;
        float bottom= 0.f;
        float left  = 0.f;

        if( css_position != null && !css_position.isEmpty() ) {
            String[] parts = css_position.split(" ");
            List<Float> values = new ArrayList<>();
            for( String s  : parts ) {
                float f = 0.f;
                try {
                    f = Float.parseFloat(s);
                } catch (NumberFormatException ex) {
                }
                values.add(f);
            }
            if( values.size() == 1 ) {
                left = right = bottom = top = values.get(0);
            } else if(  values.size() == 2 ) {
                top = bottom = values.get(0);
                right = left = values.get(1);
            } else if(  values.size() == 3 ) {
                top = values.get(0);
                right = left = values.get(1);
                bottom = values.get(2);
            } else if(  values.size() == 4 ) {
                top = values.get(0);
                right = values.get(1);
                bottom = values.get(2);
                left = values.get(3);
            }
        }

        top    *=rate;
        right  *=rate;
        bottom *=rate;
        left   *=rate;

        return new int[]{(int)left,(int)top,(int)right,(int)bottom};
    }

    /**
     * For the app scheme or "native", each "scheme:" is replaced by the endpoint's scheme, "://",
     * host and "/api", without the port: "native:/tab/1" becomes "<scheme>://<host>/api/tab/1".
     * Other URLs come back unchanged, and null or empty gives "".
     */
    public static   String fixInnterPathToGlobalPath(Context context, String url) {
        if( url == null || url.isEmpty() ) {
            return "";
        }
        String scheme = Uri.parse(url).getScheme();
        YLAPIUtil.Endpoint endpoint = YLAPIUtil.endpoint(context);

        if( scheme != null &&
                (scheme.equals(context.getString(R.string.app_scheme)) || scheme.equals("native")) ) {
            String consumerId = scheme;
            url = url.replace(consumerId + ":", endpoint.getScheme() + "://" + endpoint.getHost() + "/api");
        }
        return url;
    }

    public static   String escapeForHTMLAttribute(String text){
        if( text == null ) {
            return "";
        }
        // Keeps only ASCII letters, digits, underscore, colon, dot, hyphen and square brackets, so
        // "a b<c>" becomes "abc".
        return text.replaceAll("[^a-zA-Z0-9_:\\.\\-\\[\\]]", "");
    }

    public static   boolean hasQuery(String url, String query){
        if( ! url.matches("^http.*[?&]" + query + "=.*$") ) {
            return false;
        } else {
            return true;
        }
    }

    public static   Boolean isHalfWidthAlphanumeric(String input){
        if (input == null || input.length() == 0 ) {
            return true;
        } else {
            // True only when every character encodes to a single UTF-8 byte, which means ASCII;
            // null and empty also give true.
            return input.length() == input.getBytes(StandardCharsets.UTF_8).length;
        }
    }

    public static   String md5Hex(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(text.getBytes("UTF-8"));
            return ByteString.of(digest.digest()).hex();
        } catch (NoSuchAlgorithmException|java.io.UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    public static   String stripCR(String str){
        // CRLF is collapsed to CR before CR becomes LF; in the other order, each CRLF would turn
        // into two line breaks.
        return str.replace("\r\n", "\r").replace("\r", "\n");
    }

    public static   String join(String[] pieces, String delimiter){
        StringBuffer sb = new StringBuffer();
        for( String piece : pieces ){
            // The delimiter is added only once the buffer holds text, so {"", "a"} joined with ","
            // gives "a".
            if( sb.length() > 0 ) {
                sb.append(delimiter);
            }
            sb.append(piece);
        }
        return sb.toString();
    }

    public static  File getAvailableExternalPath(Context context, String filename){
        String directory = Environment.getExternalStorageDirectory() + "/" + YLActivationCodeManager.getInstance(context).getActivationCode();
        File dir = new File(directory);
        String path;
        // If the activation-code folder neither exists nor can be created, the file is placed
        // directly in the external storage root instead.
        if (dir.exists() || dir.mkdir()) {
            path = directory + "/" + filename;
        } else {
            path = Environment.getExternalStorageDirectory() + "/" + filename;
        }
        return new File(path);
    }
}
