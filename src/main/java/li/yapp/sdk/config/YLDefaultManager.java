/*
 * Stores and reads this SDK's per-install values (identifiers, flags, timestamps, per-SKU ad IDs
 * and string lists) as strings in the app's default SharedPreferences, keyed by the constants
 * below or by composed keys. Nearly every getter goes through defaults, which writes the fallback
 * back on a miss. Every setter goes through setDefaults, which commits synchronously. Identifier
 * getters create a random UUID-based value on first use and persist it, so later calls return the
 * same string. Per-SKU ad IDs live in one JSON document under KEY_YLADID, which getADID and
 * setADID parse and rewrite whole.
 */
package li.yapp.sdk.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import li.yapp.sdk.support.YLCrashlytics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YLDefaultManager {

    public Context context;
    /**
     * Shared instance created lazily by getInstance; it keeps whichever Context was passed on the
     * first call.
     */
    public static YLDefaultManager instance;
    public static final String KEY_YLKARTEID = "YLKARTEID";
    public static final String KEY_YLUDID = "YLUDID";
    public static final String KEY_YLUDID_2 = "YLUDID_2";
    public static final String KEY_YLUUID = "YLUUID";
    public static final String KEY_YLSKU = "YLSKU";
    public static final String KEY_YLADID = "YLADID";
    public static final String KEY_YLREPROID = "YLREPROID";
    /**
     * Written as the first comma-separated field of each identifier built by generateUDID_v2;
     * getOldUDID writes "1" in the same position.
     */
    public static final String UDID_VERSION = "2";
    public static String KEY_DEBUG_ENDPOINT_INDEX = "DEBUG_ENDPOINT_INDEX";
    public static String KEY_DEBUG_API_HOST = "DEBUG_API_HOST";
    public static String LOADED_WELCOME_URLS = "LoadedWelcomeURLs";
    private final static String TAG = "YLDefaultManager";

    /**
     * Creates the instance only on the first call; the Context passed on any later call is
     * ignored.
     */
    public static YLDefaultManager getInstance(Context context) {
        if (instance == null) {
            instance = new YLDefaultManager(context);
        }
        return instance;
    }

    public YLDefaultManager(Context context){
        this.context = context;
    }

    /**
     * Builds three comma-separated fields, e.g. "2,<ANDROID_ID>,<random UUID>". A new UUID is
     * drawn on each call, so only the copy stored by getUDID_v2 stays stable.
     */
    public String generateUDID_v2() {
        // UDID version,AndroidID,UUID
        return UDID_VERSION + "," + androidID() + "," + UUID.randomUUID().toString();
    }

    public String androidID() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String isCacheImage() {
        return defaults("YLISCacheImage", "0");
    }

    public String getEmail() {
        return defaults("YLEmail", null);
    }

    public void setEmail(String email) {
        setDefaults(email, "YLEmail");
    }

    public void setIsCacheImage(String isCacheImage) {
        setDefaults(isCacheImage, "YLISCacheImage");
    }

    /**
     * With isNew true, a fresh random UUID always overwrites the stored one. Otherwise the stored
     * value is returned, and a new one is created and persisted only when none is stored.
     */
    public String getUUID(boolean isNew) {
        String UUID_;
        if (isNew) {
            UUID_ = UUID.randomUUID().toString();
            setDefaults(UUID_, KEY_YLUUID);
        } else {
            UUID_ = defaults(KEY_YLUUID, null);
            // Covers both a missing key (null) and a stored empty string.
            if (TextUtils.isEmpty(UUID_)) {
                UUID_ = UUID.randomUUID().toString();
                setDefaults(UUID_, KEY_YLUUID);
            }
        }
        return UUID_;
    }

    /**
     * Creates the version-2 identifier once and then keeps returning the persisted copy; a null or
     * empty stored value makes it regenerate.
     */
    public String getUDID_v2() {
        String UDID_ = defaults(KEY_YLUDID_2, null);
        if (UDID_ == null || UDID_.isEmpty()) {
            UDID_ = generateUDID_v2();
            setDefaults(UDID_, KEY_YLUDID_2);
        }
        return UDID_;
    }

    /**
     * Returns the legacy identifier stored under KEY_YLUDID, or null when none is stored. One
     * particular hard-coded stored value is replaced by "1,<that value>,<random UUID>" and saved.
     * That rewritten string no longer equals the literal, so later calls take the last branch and
     * return it unchanged.
     */
    public String getOldUDID() {
        String udid = defaults(KEY_YLUDID, null);
        if (udid == null) {
            return null;
        } else if (udid.equals("31dabd51455476fb3d667963c6d0d7eb")) {
            // この固定値のUDIDは再生成のうえ保存し直す。
            udid = "1," + "31dabd51455476fb3d667963c6d0d7eb" + "," + UUID.randomUUID().toString();
            setDefaults(udid, KEY_YLUDID);
            return udid;
        } else {
            return udid;
        }
    }

    public String getSKU() {
        return defaults(KEY_YLSKU, null);
    }

    public void setSKU(String sku) {
        setDefaults(sku, KEY_YLSKU);
    }

    // SKU毎に保存されたADIDを取得する
    public String getADID(String sku) {
        String logMessage = "[getADID] sku=" + sku;
        String adid = null;
        try {
            // Expected shape is {"adids":[{"sku":"A","adid":"x"},...]}. A missing or empty value
            // returns null, and so does a document without "adids".
            String saveAdids = defaults(KEY_YLADID, null);

            // YLADIDが保存されていない場合、処理を終了する
            if (TextUtils.isEmpty(saveAdids)) {
                return null;
            }

            JSONObject jsonObject = new JSONObject(saveAdids);

            if (jsonObject.has("adids") == false) {
                return null;
            }

            JSONArray adids = jsonObject.getJSONArray("adids");

            int size = adids.length();
            // Linear scan that returns the adid of the first entry whose sku equals the argument
            // exactly, skipping entries that lack "sku" or "adid". E.g.
            // [{sku:A,adid:1},{sku:A,adid:2}] with sku "A" gives "1". If nothing matches, adid
            // stays null.
            for (int i = 0; i < size; i++) {
                JSONObject jo = adids.getJSONObject(i);

                if (!jo.has("sku")) {
                    continue;
                }
                if (!jo.has("adid")) {
                    continue;
                }

                final String sku2 = jo.getString("sku");
                if (sku2 == null) {
                    continue;
                }
                if (sku2.equals(sku)) {
                    adid = jo.getString("adid");
                    break;
                }
            }
        } catch (JSONException e) {
            // On malformed JSON the method reports the error and returns null. The getUUID(false)
            // and getUDID_v2 calls here may themselves create and persist identifiers if none
            // exist yet.
            YLCrashlytics.log("[getADID]");
            YLCrashlytics.log("[UUID] " + getUUID(false));
            YLCrashlytics.log("[UDID] " + getUDID_v2());
            YLCrashlytics.log("[ADID] " + null);
            YLCrashlytics.sendException(context, e);
        }
        return adid;
    }

    public void setADID(String sku, String adid) {
        String logMessage = "[setADID] sku=" + sku + ", adid=" + adid;
        try {
            // Reads the whole document, updates it in memory and writes it back as one string. An
            // empty or absent value starts from an empty object that receives an empty "adids"
            // array.
            String saveAdids = defaults(KEY_YLADID, null);

            JSONObject jsonObject;
            if (TextUtils.isEmpty(saveAdids)) {
                jsonObject = new JSONObject();
            } else {
                // A stored value that is not a JSON object throws here and goes to the catch
                // block, which leaves the stored value unchanged.
                jsonObject = new JSONObject(saveAdids);
            }

            JSONArray adids;
            if (jsonObject.has("adids") == true) {
                adids = jsonObject.getJSONArray("adids");
            } else {
                adids = new JSONArray();
                jsonObject.put("adids", adids);
            }

            boolean isNew = true;
            int size = adids.length();
            // Unlike getADID, this loop does not stop at the first match, so every entry with this
            // sku gets the new adid. Only when none matched is a new {sku, adid} entry appended.
            // E.g. setting sku "B" on [{sku:A,...}] yields two entries.
            for (int i = 0; i < size; i++) {
                JSONObject jo = adids.getJSONObject(i);

                if (!jo.has("sku")) {
                    continue;
                }

                final String sku2 = jo.getString("sku");
                if (sku2 == null) {
                    continue;
                }
                if (sku2.equals(sku)) {
                    jo.put("adid", adid);
                    isNew = false;
                }
            }

            if (isNew) {
                JSONObject jo = new JSONObject();
                jo.put("sku", sku);
                jo.put("adid", adid);
                adids.put(jo);
            }

            final String saveData = jsonObject.toString();
            setDefaults(saveData, KEY_YLADID);
        } catch (JSONException e) {
            YLCrashlytics.log("[setADID]");
            YLCrashlytics.log("[UUID] " + getUUID(false));
            YLCrashlytics.log("[UDID] " + getUDID_v2());
            YLCrashlytics.log("[ADID] " + adid);
            YLCrashlytics.sendException(context, e);
        }
    }

    public String getKarteId() {
        return defaults(KEY_YLKARTEID, "");
    }

    public void setKarteId(String karteId) {
        setDefaults(karteId, KEY_YLKARTEID);
    }

    /**
     * Repro IDを取得する
     *
     * @return String Repro ID
     */
    public String getReproId() {
        return defaults(KEY_YLREPROID, "");
    }

    public void setReproId(String reproId) {
        setDefaults(reproId, KEY_YLREPROID);
    }

    public String getReferrer() {
        return defaults("referrer", "");
    }

    public void setReferrer(String referrer) {
        setDefaults(referrer, "referrer");
    }

    public boolean getRegistered() {
        // The flag counts as registered only when it is stored as "1". Any other stored value
        // means not registered, including the "0" written on the first read.
        return defaults("registered", "0").equals("1");
    }

    public void setRegistered() {
        setDefaults("1", "registered");
    }

    // 通知ごとの最終通知時刻
    public long getLastNotificationTime(String id, String remindValue) {
        // The key combines id and remindValue: id "n1" and remindValue "7" give
        // "YLLastNotificationTime-n1:7". A missing key yields 0 through the "0" default. A
        // non-numeric stored string makes parseLong throw NumberFormatException.
        String str = defaults("YLLastNotificationTime-" + id + ":" + remindValue, "0");
        return Long.parseLong(str);
    }

    public void setLastNotificationTime(String id, String remindValue, long time) {
        String str = Long.toString(time);
        setDefaults(str, "YLLastNotificationTime-" + id + ":" + remindValue);
    }

    /**
     * ジオフェンス通知履歴を取得する
     */
    public String getLastGeoFenceTime(String id) {
        // Returns the raw stored string, and "0" (which is also stored) when nothing has been
        // saved yet.
        return defaults("YLLastGeoFenceTime-" + id, "0");
    }

    /**
     * ジオフェンス通知履歴を保存する
     */
    public void setLastGeoFenceTime(String id,String time) {
        setDefaults(time, "YLLastGeoFenceTime-" + id);
    }

    /**
     * Serializes the items in order as a JSON array string under key; getStringArray reads it
     * back.
     */
    public void setStringArray(String[] array, String key)
    {
        JSONArray jsonArray = new JSONArray();

        for (int i = 0; i < array.length; i++)
        {
            jsonArray.put(array[i]);
        }

        setDefaults(jsonArray.toString(), key);
    }

    public void setStringArray(List<String> list, String key)
    {
        setStringArray(list.toArray(new String[list.size()]), key);
    }

    public List<String> getStringArray(String key)
    {
        List<String> resultArray = new ArrayList<String>();

        // A missing key yields "[]", which defaults also stores, so the result is an empty list.
        String jsonStr = defaults(key, "[]");
        try
        {
            JSONArray jsonArray = new JSONArray(jsonStr);
            for (int i = 0; i < jsonArray.length(); i++)
            {
                resultArray.add(jsonArray.getString(i));
            }
        }
        catch (JSONException exception)
        {
            // A parse error is logged rather than thrown. A value that cannot be parsed at all
            // gives an empty list, and a failure partway through keeps the items already added.
            Log.e(TAG, "[getStringArray][jsonArray] e.message=" + exception.getMessage(), exception);
        }

        return resultArray;
    }

    /**
     * Adds value to a string-set preference and writes nothing when it is already present. The
     * removal and the re-put use apply, which writes asynchronously, unlike the commit in
     * setDefaults.
     */
    public void addToStringSet(String key, String value) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        Set<String> defaultSet = new HashSet<>();
        Set<String> currentSet = prefs.getStringSet(key, defaultSet);

        if (!currentSet.contains(value)) {
            // 一度削除してから保存し直す
            prefs.edit().remove(key).apply();
            currentSet.add(value);
            prefs.edit().putStringSet(key, currentSet).apply();
        }
    }

    // データ保存（Preferencesを使用）
    public void setDefaults(String value, String stKey) {
        // commit blocks until the write finishes and returns its result, which is ignored here.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(stKey, value).commit();
    }


    // データ取得
    public String defaults(String key, String defaultValue) {
        // With no Context, returns "" instead of defaultValue and does not touch the preferences.
        if (context == null) return "";
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);
        String result = preference.getString(key, null);
        if (result != null)
            return result;
        // A miss persists defaultValue under key before returning it, so merely reading a key
        // creates it. E.g. getRegistered on a fresh install stores "0".
        setDefaults(defaultValue, key);
        return defaultValue;
    }

}
