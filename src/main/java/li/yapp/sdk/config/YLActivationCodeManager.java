/*
 * Keeps an activation code in the default shared preferences under one key and falls back to the
 * code bundled in the app's string resources when nothing is stored. getInstance lazily builds one
 * shared manager around the application context. getActivationCode reads the code,
 * setActivationCode writes it synchronously with commit, and clear removes it so that later reads
 * return the bundled code again.
 */
package li.yapp.sdk.config;

import android.content.Context;
import android.preference.PreferenceManager;

import li.yapp.sdk.R;

public class YLActivationCodeManager {

    public static final String KEY_ACTIVATION_CODE = "YLActivationCode";
    public static YLActivationCodeManager instance;

    public Context context;

    public static YLActivationCodeManager getInstance(Context context) {
        // Once an instance exists, later calls ignore their context argument and return the first
        // manager.
        if (instance == null) {
            instance = new YLActivationCodeManager(context.getApplicationContext());
        }
        return instance;
    }

    public YLActivationCodeManager(Context context) {
        this.context = context;
    }

    /*
     * アプリに組み込まれたアクセスコード(プレビュー用アプリでは空)
     */
    public String getOriginalActivationCode() {
        return context.getString(R.string.activation_code);
    }

    /*
     * 保存されたアクセスコード。未保存ならアプリに組み込まれたアクセスコード
     */
    public String getActivationCode() {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(KEY_ACTIVATION_CODE, getOriginalActivationCode());
    }

    public void setActivationCode(String activationCode) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(KEY_ACTIVATION_CODE, activationCode).commit();
    }

    /*
     * 保存されたアクセスコードを消す(組み込みのアクセスコードに戻る)
     */
    public void clear() {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .remove(KEY_ACTIVATION_CODE).commit();
    }
}
