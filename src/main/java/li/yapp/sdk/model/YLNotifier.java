/*
 * Turns entries of a fetched notification feed into system notifications, local broadcasts,
 * analytics events and a stored history, and starts or stops beacon scanning and geofences to
 * match that feed. Callers share one object from getInstance. Most entry points fetch the feed
 * through retrieveNotificationJSON, which caches it in jsonCache and hands it to a listener.
 * resetNotifications then reconfigures beacons and geofences, and notifyMessageWithEntry shows the
 * chosen entry. Every entry shown that way first passes isNotDisturbedAndSetLastNotify, where
 * do-not-disturb ranges and a per-type frequency window kept in YLDefaultManager can suppress it.
 * On API 26 and later, the channels built by createNotificationChannel must exist for
 * buildNotifyMessage's notifications to be shown.
 */
package li.yapp.sdk.model;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.common.collect.Collections2;
import com.google.common.base.Predicate;


import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import li.yapp.sdk.R;
import li.yapp.sdk.YLSplashActivity;
import li.yapp.sdk.application.YLApplication;
import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.config.YLGeoFenceManager;
import li.yapp.sdk.database.YLNotificationLog;
import li.yapp.sdk.extension.YLStringExtKt;
import li.yapp.sdk.helper.YLPermissionHelper;
import li.yapp.sdk.model.gson.YLCategory;
import li.yapp.sdk.model.gson.YLCategoryList;
import li.yapp.sdk.model.gson.fragmented.YLNotifyNotificationJSON;
import li.yapp.sdk.model.gson.fragmented.YLNotifyNotificationJSON.Entry;
import li.yapp.sdk.rx.request.RequestCacheObservable;
import li.yapp.sdk.rx.request.RequestObservable;
import li.yapp.sdk.service.YLBeaconJobService;
import li.yapp.sdk.service.YLBeaconService;
import li.yapp.sdk.util.YLAPIUtil;
import li.yapp.sdk.util.YLGsonUtil;
import li.yapp.sdk.util.YLISO8601Date;

public class YLNotifier {
	public static final String TAG = "YLNotifier";

	public static final String BUNDLE_KEY_IS_FOREGROUND  = "isForeground";
	public static final String BUNDLE_KEY_IS_BEACON_FOUND = "isBeaconFound";

	public static final int TYPE_FINE_LOCATION = 100;

	/**
	 * Created lazily by getInstance, which also replaces its context on every later call.
	 */
	public static YLNotifier instance;

	/**
	 * Set by resetNotifications when any feed entry has a notification type category with term
	 * "ibeacon"; cleared at the start of each reset.
	 */
	public boolean isBeaconFound = false;

	/**
	 * The one permission checked before geofences are connected, and requested when the feed
	 * contains geofences.
	 */
	public List<YLPermissionHelper.Permission> permissions = Collections.singletonList(YLPermissionHelper.Permission.ACCESS_FINE_LOCATION);

	public Context context;
	/**
	 * Every notification posted by buildNotifyMessage uses this same id, so a new one replaces an
	 * earlier one still showing.
	 */
	public static int NOTIFICATION_CLICK;

	public static final int NOTIFICATION_BODY_MAX_LENGTH = 110;
	public static final int NOTIFICATION_DEFAULT = (Notification.DEFAULT_VIBRATE)|(Notification.DEFAULT_SOUND)|(Notification.DEFAULT_LIGHTS);
	/**
	 * Last feed delivered by retrieveNotificationJSON; findFromCacheOrRequest reads it before
	 * making a new request.
	 */
	public YLNotifyNotificationJSON jsonCache = null;

	public YLNotifier(Context context) {
		super();
		this.context = context;
	}

	/**
	 * Posts a notification titled with the app name that opens YLSplashActivity with the entry id
	 * in the extra "notificationIdentifier". Here priority is a set of Notification.DEFAULT_*
	 * bits, not a priority level: it picks the channel and is passed to setDefaults.
	 */
	private void buildNotifyMessage(String summary, String entryId, int priority) {
		if(context == null) {
			return;
		}

		NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		if(manager == null) {
			return;
		}

		String notifyTitle = context.getString(R.string.app_name);
		Bitmap notifyIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
		Intent notifyIntent = new Intent(context, YLSplashActivity.class);
		notifyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		notifyIntent.putExtra("notificationIdentifier", entryId);
		// With request code 0 and FLAG_UPDATE_CURRENT, every call yields the same PendingIntent
		// and overwrites its extras with the newest entry id.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		String channelId = context.getString(R.string.notification_channel_default_id);
		// Only an exact DEFAULT_VIBRATE (2) picks the vibrate channel and only 0 picks the silent
		// one. For example, notifyBeaconMessage passes 2 and gets the vibrate channel, while
		// notifyGeoMessage passes 7, equal to NOTIFICATION_DEFAULT, and falls to the default
		// channel.
		if(priority == Notification.DEFAULT_VIBRATE) {
			channelId = context.getString(R.string.notification_channel_vibrate_id);
		} else if(priority == 0) {
			channelId = context.getString(R.string.notification_channel_silent_id);
		}

		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelId);
		mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
		mBuilder.setContentIntent(contentIntent);
		mBuilder.setWhen(System.currentTimeMillis());
		mBuilder.setSmallIcon(R.drawable.notification_small);
		mBuilder.setLargeIcon(notifyIcon);
		mBuilder.setContentTitle(notifyTitle);
		mBuilder.setTicker(notifyTitle);
		mBuilder.setContentText(summary);

		NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
		// The collapsed text keeps the full summary; only the expanded big text is cut to
		// NOTIFICATION_BODY_MAX_LENGTH characters.
		summary = YLStringExtKt.ellipsize(summary, NOTIFICATION_BODY_MAX_LENGTH);
		bigTextStyle.bigText(summary);
		mBuilder.setStyle(bigTextStyle);
		// On API 26 and later the channel's own sound, vibration and light settings govern instead
		// of these defaults.
		mBuilder.setDefaults(priority);
		mBuilder.setAutoCancel(true);
		manager.notify(NOTIFICATION_CLICK, mBuilder.build());
	}

	/**
	 * Looks the entry up by id when identifierOrNumber starts with "urn:valvania:" and by number
	 * otherwise, showing only the first match. The returned Disposable lets callers cancel the
	 * request.
	 */
	private Disposable findNotificationEntryAndNotifyMessage(final String identifierOrNumber, final int priority, RequestCacheObservable requestCacheObservable, final boolean onStartup, final Activity activity) {
		return retrieveNotificationJSON(requestCacheObservable, new OnRetrieveNotificationListener() {
			@Override
			public void onRetrieve(YLNotifyNotificationJSON json) {
				// If requestPermissions returns true, the callback ends here, so in this pass
				// neither the beacon and geofence reset nor the notification happens.
				if(activity!=null && YLGeoFenceManager.INSTANCE.hasGeoFence(json)){
					if(YLPermissionHelper.INSTANCE.requestPermissions(activity, permissions,false, TYPE_FINE_LOCATION)){
						return;
					}
				}
				// The reset runs before the identifier check, so a null or empty identifier, as
				// from notifyGCMSilent, still reconfigures beacons and geofences.
				resetNotifications(json,onStartup);
				if(identifierOrNumber == null || identifierOrNumber.isEmpty()) {
					return;
				}
				if(identifierOrNumber.startsWith("urn:valvania:")) {
					YLNotifyNotificationJSON.Entry entry = json.findById(identifierOrNumber);
					if(entry != null) {
						notifyMessageWithEntry(entry, priority, onStartup);
					}
				} else {
					List<YLNotifyNotificationJSON.Entry> entries = json.findByNumber(identifierOrNumber);
					if(entries.size() > 0) {
						notifyMessageWithEntry(entries.get(0), priority, onStartup);
					}
				}
			}
		});
	}

	/**
	 * Later calls keep the existing object but swap in the caller's context, which all following
	 * work uses, including callbacks still pending.
	 */
	public static YLNotifier getInstance(Context context) {
		if(instance == null) {
			instance = new YLNotifier(context);
		} else {
			instance.context = context;
		}
		return instance;
	}

	/**
	 * Used for push messages: it neither fetches the feed nor applies the do-not-disturb and
	 * frequency checks, and it broadcasts only the id.
	 */
	private void notifyMessageTextOnly(String entryId, String summary) {
		buildNotifyMessage(summary, entryId, NOTIFICATION_DEFAULT);
		broadcastNotification(entryId);
	}

	/**
	 * @param notificationJSON JSON from Notification entry
	 */
	private void resetNotifications(YLNotifyNotificationJSON notificationJSON,boolean forActivity) {
		// Cleared first so that a feed no longer holding beacon entries turns scanning off below.
		isBeaconFound = false;
		for(YLNotifyNotificationJSON.Entry entry : notificationJSON.feed.entry) {
			for(YLCategory category : entry.category) {
				if(category._scheme.endsWith("/ns/notification?type") && category._term.equals("ibeacon")) {
					isBeaconFound = true;
					break;
				}
			}
			if(isBeaconFound)
				break;
		}

		YLBeaconManager bm = new YLBeaconManager(context);
		boolean isBleSupported = bm.isSupported();
		boolean isBleEnable = bm.isBleEnable();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// The sku resource string is parsed as hexadecimal and cast to int to form the job id
			// used to check whether the beacon job is running.
			final int jobId = (int) Long.parseLong(context.getString(R.string.sku), 16);
			boolean isServiceRunning = YLApplication.isMyJobServiceRunning(context, jobId);

			if (isBeaconFound) {
				// The toast is shown only when forActivity is true. If Bluetooth is unsupported,
				// nothing is scheduled and no toast appears.
				if (isBleSupported && !isBleEnable) {
					if(forActivity) {
						Toast.makeText(context, R.string.bluetooth_not_enable, Toast.LENGTH_LONG).show();
					}
				} else if (isBleSupported && isBleEnable) {
					YLBeaconJobService.schedule(context, 0);
				}
			} else {
				// Without beacon entries, a running job is cancelled.
				if (isServiceRunning) {
					YLBeaconJobService.cancel(context);
				}
			}
		} else {
			// Before API 26 a started service is used instead. A running service is stopped and
			// started again only when Bluetooth is usable, so it is left stopped otherwise.
			boolean isServiceRunning = YLApplication.isMyServiceRunning(context, YLBeaconService.class);
			Intent clickIntent = new Intent(context, YLBeaconService.class);


			if (isBeaconFound) {
				if (isBleSupported && !isBleEnable) {
					if(forActivity) {
						Toast.makeText(context, R.string.bluetooth_not_enable, Toast.LENGTH_LONG).show();
					}
				} else if (isServiceRunning) {
					context.stopService(clickIntent);
					if (isBleSupported && isBleEnable) {
						context.startService(clickIntent);
					}
				} else if (isBleSupported && isBleEnable) {
					context.startService(clickIntent);
				}
			} else {
				if (isServiceRunning) {
					context.stopService(clickIntent);
				}
			}
		}

		// Without location permission, geofences are skipped in this pass.
		if(YLPermissionHelper.INSTANCE.hasPermissions(context,permissions)){
			YLGeoFenceManager.INSTANCE.connectGeoFence(context,notificationJSON.feed.entry);
		}
	}

	/**
	 * 通知イベントを送信する
	 * @param entry JSON from Notification entry
	 */
	private void sendNotificationEvent(Entry entry) {
		// Only the first category with a recognised term decides the event, whatever its scheme. A
		// "push" term stops the scan without sending anything.
		if(entry.category == null) {
			return;
		}
		for(YLCategory category : entry.category) {
			if(category._term == null) {
				continue;
			}
			if(category._term.equals("push")) {
				//プッシュ通知の場合はここでは何もしない
				break;
			} else if(category._term.equals("geofence")) {
				YLAnalytics.sendEventGeoPushNotify(context, entry.summary);
				break;
			} else if(category._term.equals("ibeacon")) {
				YLAnalytics.sendEventBeaconOpen(context, entry.summary);
				break;
			}
		}
	}

	/**
	 * エントリをブロードキャストする
	 * @param entry JSON from Notification entry
	 */
	public void broadcastNotification(Entry entry) {
		// Sends the whole entry as Gson JSON under "Entry", while the String overload sends only
		// "entry_id" on the same action, so receivers must handle both extras.
		Intent intent = new Intent("INTENT_FILTER_NOTIFICATION");
		intent.putExtra("Entry", YLGsonUtil.gson().toJson(entry));
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
	}

	/**
	 * 通知チャネルを作成する
	 */
	public void createNotificationChannel() {
		// Creates three channels, all at default importance, whose ids are the ones
		// buildNotifyMessage chooses from: default with sound, vibration and lights, vibrate with
		// vibration only, and silent with none.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			if(context == null) { return; }
			NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
			if(manager == null) {
				return;
			}

			{ //デフォルト
				final String channelId = context.getString(R.string.notification_channel_default_id);
				final String channelDescription = context.getString(R.string.notification_channel_default_description);
				NotificationChannel channel = new NotificationChannel(channelId, channelDescription, NotificationManager.IMPORTANCE_DEFAULT);
				channel.enableVibration(true);
				channel.enableLights(true);
				final Uri soundDefault = Settings.System.DEFAULT_NOTIFICATION_URI;
				channel.setSound(soundDefault, Notification.AUDIO_ATTRIBUTES_DEFAULT);
				manager.createNotificationChannel(channel);
			}

			{ //振動
				final String channelId = context.getString(R.string.notification_channel_vibrate_id);
				final String channelDescription = context.getString(R.string.notification_channel_vibrate_description);
				NotificationChannel channel = new NotificationChannel(channelId, channelDescription, NotificationManager.IMPORTANCE_DEFAULT);
				channel.enableVibration(true);
				channel.enableLights(false);
				channel.setSound(null, null);
				manager.createNotificationChannel(channel);
			}

			{ //サイレント
				final String channelId = context.getString(R.string.notification_channel_silent_id);
				final String channelDescription = context.getString(R.string.notification_channel_silent_description);
				NotificationChannel channel = new NotificationChannel(channelId, channelDescription, NotificationManager.IMPORTANCE_DEFAULT);
				channel.enableVibration(false);
				channel.enableLights(false);
				channel.setSound(null, null);
				manager.createNotificationChannel(channel);
			}
		}
	}

	/**
	 * The cache is searched by number only. When there is no cache or no match, a new request is
	 * made, and the listener is not called if that also finds nothing.
	 */
	public void findFromCacheOrRequest(RequestCacheObservable requestCacheObservable, final String entryId, final OnRetrieveNotificationEntryListener listener) {
		if(jsonCache != null) {
			List<YLNotifyNotificationJSON.Entry> entries = jsonCache.findByNumber(entryId);
			if(entries.size() > 0) {
				listener.onRetrieve(entries.get(0));
				return;
			}
		}
		retrieveNotificationJSON(requestCacheObservable, new OnRetrieveNotificationListener() {
			@Override
			public void onRetrieve(YLNotifyNotificationJSON json) {
				List<YLNotifyNotificationJSON.Entry> entries = json.findByNumber(entryId);
				if(entries.size() > 0) {
					listener.onRetrieve(entries.get(0));
				}
			}
		});
	}

	public boolean isBeaconFound() {
		return isBeaconFound;
	}

	/**
	 * エントリ内チェック(do-not-disturb)と、一度表示した通知の表示制限(frequency)の情報を元に通知を制御。
	 * 全チェックをパスした場合、current time を更新。
	 * @return OK:true NG:false
	 */
	public boolean isNotDisturbedAndSetLastNotify(Entry entry,boolean checkOnly) {
		// Gathers the type, frequency and do-not-disturb ranges from the categories, skipping any
		// with an empty term or scheme. With no categories or an empty id, the type stays empty,
		// so the frequency check is skipped and the entry passes.
		String notificationType = "";
		String id = "";
		int frequency = -1;
		List<YLISO8601Date> doNotDisturbList = new ArrayList<>();

		if (!(entry.category.size() > 0) || entry.id.isEmpty()) {
			id = "";
		} else {
			id = entry.id;
			for (YLCategory category : entry.category) {
				if (category._term.isEmpty() || category._scheme.isEmpty()) {
					continue;
				}
				String term = category._term;
				String scheme = category._scheme;
				if (term.isEmpty()) {
					continue;
				}
				// The scheme suffix gives the category its meaning; if several type categories
				// appear, the last one wins.
				if (scheme.endsWith("/ns/notification?type")) {
					notificationType = term;
				} else if (scheme.endsWith("/ns/notification?frequency")) {
					YLISO8601Date date = YLISO8601Date.parse(term);
					// Only relative durations count as a frequency, read in seconds; absolute
					// dates are ignored.
					if (date.isRelative()) {
						frequency = date.getRelativeSeconds();
					}
				} else if (scheme.endsWith("/ns/notification?do-not-disturb")) {
					// Only terms with exactly one "/", a start and end pair, are parsed as
					// do-not-disturb intervals.
					if (term.split("/").length == 2) {
						YLISO8601Date date = YLISO8601Date.parse(term);
						doNotDisturbList.add(date);
					}
				}
			}
		}

		return isNotDisturbedAndSetLastNotify(notificationType, id, frequency, doNotDisturbList, checkOnly);
	}

	/**
	 * エントリ内チェック(do-not-disturb)と、一度表示した通知の表示制限(frequency)の情報を元に通知を制御。
	 * 全チェックをパスした場合、current time を更新。
	 * @return OK:true NG:false
	 */
	public boolean isNotDisturbedAndSetLastNotify(String notificationType, String id, int frequency, List<YLISO8601Date> doNotDisturbList,boolean checkOnly) {
		// Returns false if now lies within any do-not-disturb term, or if the same type and id
		// were last notified within frequency seconds; on passing, the current time is recorded
		// unless checkOnly is true.
		Date now = new Date();

		for(YLISO8601Date doNotDisturb : doNotDisturbList) {
			// Dates that are not terms are skipped. A range that holds now fails at once, before
			// the frequency check and without recording a time.
			if (!doNotDisturb.isTerm()) {
				continue;
			}
			if (doNotDisturb.inRange(now)) {
				//do not disturbの範囲内であればNG
				return false;
			}
		}

		// An entry without a type bypasses the frequency limit and records no time.
		if(!notificationType.isEmpty()) {
			long cur = System.currentTimeMillis();
			long last = YLDefaultManager.getInstance(context).getLastNotificationTime(notificationType, id);
			if (frequency > 0) {
				// With last = 1,000,000 ms and frequency = 600, the entry is blocked until cur
				// reaches 1,600,000. The 1000L keeps the multiplication in long so it cannot
				// overflow int.
				if((last + frequency * 1000L) > cur){
					//一度表示した通知が表示頻度制限内であればNG
					return false;
				}
			}
			// checkOnly lets a caller test without starting a new frequency window.
			if(!checkOnly) {
				YLDefaultManager.getInstance(context).setLastNotificationTime(notificationType, id, cur);
			}
		}

		return true;
	}

	public void notifyBeaconMessage(YLNotifyNotificationJSON.Entry entry) {
		// 2 equals Notification.DEFAULT_VIBRATE, so beacon notifications go to the vibrate
		// channel.
		notifyMessageWithEntry(entry, 2,false);
	}

	public void notifyGCMMessage(String entryId, String summary) {
		if((summary == null) || (entryId == null)) {
			return;
		}
		if(summary.isEmpty() || entryId.isEmpty()) {
			return;
		}
		notifyMessageTextOnly(entryId, summary);
	}

	public void notifyGCMSilent(RequestCacheObservable requestCacheObservable) {
		// A null identifier means only the feed fetch and the beacon and geofence reset run; the 0
		// priority is never used to post anything.
		findNotificationEntryAndNotifyMessage(null, 0, requestCacheObservable,false,null);
	}

	public void notifyGeoMessage(YLNotifyNotificationJSON.Entry entry) {
		// 7 equals NOTIFICATION_DEFAULT, so geofence notifications use the default channel with
		// sound, vibration and lights.
		notifyMessageWithEntry(entry, 7,false);
	}

	public void notifyMessageOnDebug(String identifierOrNumber, RequestCacheObservable requestCacheObservable) {
		findNotificationEntryAndNotifyMessage(identifierOrNumber, NOTIFICATION_DEFAULT, requestCacheObservable,false,null);
	}

	/**
	 * 	アプリ起動時にNotificationのentryを解析、通知チェックを通過したニアジオフェンス登録と
	 * 	iBeacon検知、通知メッセージの無音表示を行う
	 */
    public void notifyMessageOnStartup(String identifierOrNumber, RequestCacheObservable requestCacheObservable,Activity activity) {
        // onStartup is true here, so no system notification is posted, but the broadcast,
        // analytics event and history save still happen.
        findNotificationEntryAndNotifyMessage(identifierOrNumber, NOTIFICATION_DEFAULT, requestCacheObservable,true,activity);
    }

	public void notifyMessageWithEntry(Entry entry, int priority,boolean onStartup) {
		// Passing the check records the notify time even when an empty summary leaves nothing to
		// show.
		if (isNotDisturbedAndSetLastNotify(entry,false)) {
			String summary = entry.summary;
			if ((summary != null) && !summary.isEmpty()) {
				if (!onStartup) {
					buildNotifyMessage(entry.summary, entry.id, priority);
				}
				broadcastNotification(entry);
				sendNotificationEvent(entry);
			}

			// Entries are saved only when the category list is non-null and none of its categories
			// has the term "push".
			YLCategoryList categories = entry.category;
			// プッシュ通知以外は履歴に保存
			if (categories != null && Collections2.filter(categories, new Predicate<YLCategory>() {
				@Override
				public boolean apply(YLCategory category) {
					return ((category != null) && (category._term != null) && category._term.equals("push"));
				}
			}).isEmpty()) {
				saveNotifiedEntry(entry);
			}
		}
	}

	/**
	 * On success jsonCache is replaced before the listener runs. Errors are only logged and the
	 * listener is not called.
	 */
	public Disposable retrieveNotificationJSON(RequestCacheObservable requestCacheObservable, final OnRetrieveNotificationListener listener) {
		String url = YLAPIUtil.getAbsoluteUrl(context, "api/notification");

		Disposable disposable = new RequestObservable<>(url, YLNotifyNotificationJSON.class,
				new Consumer<YLNotifyNotificationJSON>() {
					@Override
					public void accept(YLNotifyNotificationJSON notificationJSON) throws Exception {
						jsonCache = notificationJSON;
						listener.onRetrieve(jsonCache);
					}
				},
				new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						Log.e(TAG, "[retrieveNotificationJSON] e.message=" + throwable.getMessage(), throwable);
					}
				})
				.request(context, requestCacheObservable);

		return disposable;
	}

	public void saveNotifiedEntry(Entry entry) {
		final int maxRecords = 200;
		final int minRecords = 100;
		YLNotificationLog log = new YLNotificationLog(context);
		SQLiteDatabase writableDB = log.getWritableDatabase();

		// When the table holds exactly 200 rows, all but the 100 with the highest ids are deleted,
		// so the insert below leaves 101.
		String query = new StringBuilder("select count(id) from notifications limit ").append(maxRecords).toString();
		Cursor cur = writableDB.rawQuery(query, null);
		cur.moveToLast();
		long count = cur.getLong(0);
		if(count == maxRecords) {
			//レコード数が一定の件数を超えたら削除。上位(minRecords)件を残して削除する
			String deleteQuery = new StringBuilder("delete from notifications where id not in (select id from notifications order by id DESC LIMIT ").append(minRecords).append(");").toString();
			writableDB.execSQL(deleteQuery);
		}
		cur.close();

		// An entry_id already logged is not inserted again, so updated_at keeps the time it was
		// first stored.
		cur = writableDB.query("notifications",
				new String[]{"count(id)"}, "entry_id=?", new String[]{entry.id}, null, null, null);
		cur.moveToLast();
		count = cur.getLong(0);
		cur.close();

		if(count == 0) {
			ContentValues insertValues = new ContentValues();
			String jsonValue = YLGsonUtil.gson().toJson(entry);
			insertValues.put("entry", jsonValue);
			insertValues.put("entry_id", entry.id);
			insertValues.put("updated_at", YLISO8601Date.currentString());

			writableDB.insert("notifications", null, insertValues);
		}

		writableDB.close();
	}

	/**
	 * The id-only broadcast used by notifyMessageTextOnly.
	 */
	private void broadcastNotification(String identifier) {
		Intent intent = new Intent("INTENT_FILTER_NOTIFICATION");
		intent.putExtra("entry_id", identifier);
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
	}

	/**
	 * Receives the whole feed after a successful fetch.
	 */
	public static interface OnRetrieveNotificationListener {
		void onRetrieve(YLNotifyNotificationJSON json);
	}

	/**
	 * Receives the first entry matching the number given to findFromCacheOrRequest.
	 */
	public static interface OnRetrieveNotificationEntryListener {
		void onRetrieve(YLNotifyNotificationJSON.Entry entry);
	}
}
