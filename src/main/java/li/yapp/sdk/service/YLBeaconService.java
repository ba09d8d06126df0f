/*
 * Runs periodic beacon detection in an Android service. onStartCommand creates a Handler on the
 * main thread and, if the manager supports detection, posts this Runnable after the manager's next
 * interval. run starts detection, lets each detected beacon notify on a matching event and reposts
 * itself, so the cycle continues until onDestroy removes it. Bound clients use the binder to
 * toggle region detection or to force an update that reschedules run at once.
 */
package li.yapp.sdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;

import li.yapp.sdk.IYLBeaconService;
import li.yapp.sdk.model.YLBeacon;
import li.yapp.sdk.model.YLBeaconManager;

public class YLBeaconService extends Service implements Runnable {
    public static final String INTENT_EXTRA_UPDATE_BEACON = "UpdateBeacon";

    public static String tag;

    static {
        tag = YLBeaconService.class.getSimpleName();
    }

    public boolean pending = false;

    public Handler handler;

    public YLBeaconManager beaconManager;

    public YLBeaconManager getBeaconManager() {
        // Created lazily on first use and cleared once at creation, so every caller shares one
        // manager for the service's lifetime.
        if (beaconManager == null) {
            beaconManager = new YLBeaconManager(getApplicationContext());
            beaconManager.clear();
        }

        return beaconManager;
    }

    @Override
    public IBinder onBind(Intent intent) {
        /*
         * Return the communication channel to the service.
         */
        return binder;
    }

    public IYLBeaconService.Stub binder = new IYLBeaconService.Stub() {
        public void canDetectRegion(boolean can) throws RemoteException {
            getBeaconManager().canDetectRegion = can;
        }

        public void updateBeacons() throws RemoteException {
            YLBeaconManager manager = getBeaconManager();
            final YLBeaconService self = YLBeaconService.this;
            // Before the first onStartCommand there is no handler, so an update request from a
            // bound client does nothing.
            if (manager == null || self == null || self.handler == null) return;

            manager.update();
            // Drops any scheduled run so detection starts now instead of after the old interval.
            handler.removeCallbacks(self);
            handler.postDelayed(self, 0);
        }
    };

    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(this);
        }

        getBeaconManager().clear();
        super.onDestroy();
    }


    /**
     * 生成開始時呼ばれる
     * @param intent    インテント
     * @param flags     フラグ
     * @param startId   ID
     * @return
     *      START_NOT_STICKY       Service が kill された場合は、再作成しないでそのまま停止する
     *      START_STICKY           Service が kill された場合は、再作成されるが onStartCommand() が
     *                             実行されるとは限らない (intent は null が設定される)
     *      START_REDELIVER_INTENT Service が kill された場合は、再作成されて onStartCommand() が
     *                             再実行され、最後に指定した Intent が更新される
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // アプリID（パッケージ名）をログのtagに設定
        tag = getApplication().getPackageName() + "/" + YLBeaconService.class.getSimpleName();

        // 時間調整
        if (handler != null) {
            // A run still queued on the old handler would otherwise execute, repost on the new
            // handler and start a second cycle.
            handler.removeCallbacks(this);
        }

        handler = new Handler();
        YLBeaconManager manager = getBeaconManager();
        if (!manager.isSupported()) {
            // On unsupported devices nothing is scheduled, yet START_STICKY still asks the system
            // to recreate the service.
            return START_STICKY;
        }

        // Debug text only; it is not written to the log.
        new StringBuilder("onStartCommand interval = ").append(manager.getNextInterval()).toString();
        handler.postDelayed(this, manager.getNextInterval());

        return START_STICKY;
    }

    @Override
    public void run() {
        if(pending) pending = false;
        getBeaconManager().detect(new YLBeaconManager.OnDetectListener() {
            @Override
            public void onDetect(YLBeacon[] list) {
                // Debug text only; it is not written to the log.
                new StringBuilder("onDetect beacon size = ").append(list.length).toString();

                for (int i = 0; i < list.length; i++) {
                    new StringBuilder("detectedBeacon ").append(i).append(": ").append(list[i].getId()).toString();
                    list[i].notifyIfMatchEvent();
                }

                // 次回の時間調整
                new StringBuilder("next Interval = ").append(getBeaconManager().getNextInterval()).toString();
                // Reposting from the detection callback keeps the cycle going; if detect never
                // calls back, no further run is scheduled.
                handler.postDelayed(YLBeaconService.this, getBeaconManager().getNextInterval());
            }
        });


    }
}
