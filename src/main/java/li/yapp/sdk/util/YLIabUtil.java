/*
 * Checks whether the running app's own manifest requests a given permission, and defines constants
 * for two billing services and their permission strings that callers can pass in.
 */
package li.yapp.sdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class YLIabUtil {

    // サービス種類
    public static final int SERVICE_GOOGLE_PLAY = 1;
    public static final int SERVICE_RAKUTEN = 2;

    // パーミッション
    public static final String PERMISSION_GOOGLE_PLAY = "com.android.vending.BILLING";
    public static final String PERMISSION_RAKUTEN = "jp.co.rakuten.appmarket.billing.BIND";

    /**
     * Reads the app's package info with its list of requested permissions and compares each entry
     * for exact equality; it returns false when nothing matches, and also when the package cannot
     * be found, after logging the error.
     */
    public static boolean hasPermission(Context context, String permission_name){
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            String permissions = "" + packageInfo.requestedPermissions;
            for( String permission : packageInfo.requestedPermissions){
                if( permission.equals(permission_name) ){
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(YLIabUtil.class.getSimpleName(), "[hasPermission][packageInfo] e.message=" + e.getMessage(), e);
        }
        return false;
    }
}
