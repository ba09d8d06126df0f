/*
 * Finds registered iBeacons nearby with Android Bluetooth LE scanning and reports them to a
 * listener. detect() first loads beacon definitions from the notification API into the static
 * beacons map, with isCreatedBeacon marking that they are loaded, and then starts an unfiltered LE
 * scan. The scan callback parses each advertisement in findBeaconByBytes and marks the matching
 * beacons. A Handler posts afterScan after a scan length read from resources; it stops the scan,
 * may power-cycle the adapter after a run of empty rounds, and hands the known beacons to the
 * listener if one is set. The adapter, the scanner and the resource integers are fetched lazily
 * and cached in fields, which clear() and the adapter restart drop.
 */
package li.yapp.sdk.model;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import li.yapp.sdk.R;
import li.yapp.sdk.model.gson.YLCategory;
import li.yapp.sdk.model.gson.fragmented.YLNotifyNotificationJSON;
import li.yapp.sdk.module.AppComponent;
import li.yapp.sdk.module.DaggerAppComponent;
import li.yapp.sdk.module.OkHttpClientModule;
import li.yapp.sdk.module.RequestCacheObservableModule;
import li.yapp.sdk.rx.request.RequestCacheObservable;
import li.yapp.sdk.rx.request.RequestObservable;
import li.yapp.sdk.util.YLAPIUtil;

@SuppressWarnings("ALL")
public class YLBeaconManager {
    public static final String TAG = YLBeaconManager.class.getSimpleName();

    /**
     * Static, so every manager instance shares one set of beacon definitions keyed by entry id;
     * clear() on any instance empties it for all of them.
     */
    public static volatile Map<String, YLBeacon> beacons = new HashMap<String, YLBeacon>();

    /**
     * Set only by setContentAsBeacon; while it is true, detect() skips the API request and scans
     * straight away.
     */
    public boolean isCreatedBeacon = false;

    /**
     * 現在動作可 ( allowing Bluetooth devices to be scanned) なBLEのDeviceを取得する
     * @param listener
     */
    public void detect(final OnDetectListener listener) {
        this.listener = listener;

        final String beaconAPIURL = YLAPIUtil.getAbsoluteUrl(context,"api/notification");
        // Disposes any request still in flight, so a slow earlier response cannot call
        // setContentAsBeacon after a newer detect() call.
        if(requestSubscription != null && !requestSubscription.isDisposed()){
            requestSubscription.dispose();
        }

        // Three paths: with Bluetooth off or unsupported the listener gets an empty array at once;
        // with beacons already loaded it scans; otherwise it fetches the definitions first and
        // scans on success.
        if (!this.isBleEnable()) {
            this.listener.onDetect(new YLBeacon[0]);
        }else if(isCreatedBeacon){
            startScan();
        }else {
            requestSubscription =
                    (new RequestObservable<YLNotifyNotificationJSON>(beaconAPIURL,
                            YLNotifyNotificationJSON.class,
                            new Consumer<YLNotifyNotificationJSON>() {
                                @Override
                                public void accept(YLNotifyNotificationJSON res) throws Exception {
                                    setContentAsBeacon(res);
                                    startScan();
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    Log.e(TAG,"[detect] e.message=" + throwable.getMessage(),throwable);
                                    // Uses the listener field as it is when the error arrives, not
                                    // the argument captured at call time.
                                    YLBeaconManager.this.listener.onDetect(new YLBeacon[0]);
                                    Toast.makeText(context, R.string.no_data_found,Toast.LENGTH_LONG).show();
                                }
                            }
                    )).request(context,requestCacheObservable);
        }
    }

    /**
     * Bluetoothの機能判断
     */
    public boolean isBleEnable() {
        // A false result from isSupported() short-circuits, so the adapter is never looked up on
        // devices without BLE.
        if(!isSupported() || bluetoothManager == null){
            return false;
        }
        BluetoothAdapter adpt = getAdapter();
        if(adpt != null) {
            return adpt.isEnabled();
        }

        return false;
    }
    /**
     * BLEが使えるか使えないか
     */
    public boolean _isSupported = false;
    public boolean _createdIsSupported = false;
    public boolean isSupported() {
        // _createdIsSupported records that the PackageManager query has run, so the feature check
        // happens once per instance even when the answer is false.
        if(_createdIsSupported) return _isSupported;
        boolean isSupport = context.getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
        _createdIsSupported = true;
        _isSupported = isSupport;
        return _isSupported;
    }

    /**
     * Interface - Listener
     */
    public interface OnDetectListener {
        void onDetect(YLBeacon[] beacons);
    }

    public Context context;
    public AppComponent applicationComponent;
    @Inject public RequestCacheObservable requestCacheObservable;
    public OnDetectListener listener;
    public Disposable requestSubscription;
    public BluetoothManager bluetoothManager;
    public BluetoothLeScanner leScanner;
    public Object scanCallback;

    /**
     * Beacons reported in the current round; both scan starts empty it, and afterScan fills it
     * with every beacon before calling the listener.
     */
    public Map<String, YLBeacon> detectedBeacons = new HashMap<String, YLBeacon>();
    /**
     * Raw 20-byte iBeacon payloads already handled in this round, used to skip repeats; its size
     * after the scan is the count of distinct advertisements seen, matching or not.
     */
    public HashSet<ByteBuffer> detectedBeaconHash = new HashSet<ByteBuffer>();
    /**
     * Becomes true when a beacon with canNotify() matches; it selects the scan length and
     * getNextInterval's result.
     */
    public boolean leastOneMatch = false;
    /**
     * Pushed into every beacon at the start of each scan in _startScan.
     */
    public boolean canDetectRegion = false;
    public BluetoothAdapter _adapter;

    public void clear() {
        // Unlike update(), this also empties the shared beacon map and drops the cached adapter
        // and scanner, so the next detect() refetches everything.
        stopScan();
        listener = null;
        isCreatedBeacon = false;
        beacons.clear();
        _adapter = null;
        leScanner = null;
    }

    /**
     * Keeps the loaded beacons but clears isCreatedBeacon, so the next detect() requests the
     * definitions again; setContentAsBeacon then reuses beacon objects whose ids are unchanged.
     */
    public void update() {
        stopScan();
        listener = null;
        isCreatedBeacon = false;
    }


    public YLBeaconManager(Context _context) {
        context = _context;
        // A Handler with no looper argument binds to the constructing thread's looper, so
        // afterScan runs on that thread.
        handler = new Handler();
        getApplicationComponent(context).inject(this);
        // Relies on the previous inject having filled requestCacheObservable; swapping these two
        // lines would pass an unset field.
        getApplicationComponent(context).inject(requestCacheObservable);
        bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);


        // Kept as Object and cast at each use; only onScanResult does work, while batch results
        // and failures just call the base class.
        scanCallback = new ScanCallback() {
            @Override
            @SuppressLint("NewApi")
            public void onBatchScanResults(final List<ScanResult> results) {
                super.onBatchScanResults(results);
            }
            @Override
            @SuppressLint("NewApi")
            public void onScanFailed(int errorCode) {
                super.onScanFailed(errorCode);
            }
            @Override
            @SuppressLint("NewApi")
            public void onScanResult(int callbackType, ScanResult result) {
                super.onScanResult(callbackType, result);
                // Advertisements without a scan record are dropped before parsing.
                if (result == null || result.getScanRecord() == null) {
                    return;
                }
                findBeaconByBytes(result.getRssi(),result.getScanRecord().getBytes());
            }
        };
    }

    public AppComponent getApplicationComponent(Context context) {
        if (applicationComponent == null) {
            applicationComponent = DaggerAppComponent.builder()
                    .okHttpClientModule(new OkHttpClientModule(context))
                    .requestCacheObservableModule(new RequestCacheObservableModule()).build();
        }
        return applicationComponent;
    }

    private void setContentAsBeacon(YLNotifyNotificationJSON response) {
        // Snapshot of the old map so beacons whose ids appear again keep their object and state;
        // for old {A,B} and a response with A and C, A is reused, C is new and B is dropped.
        Map<String, YLBeacon> bs = new HashMap<>(beacons);

        // beacons initialize
        beacons.clear();

        for(YLNotifyNotificationJSON.Entry entry : response.feed.entry) {
            // Entries with no category or an empty id are skipped.
            if(entry.category.size() > 0 && !entry.id.isEmpty()) {
                String entryId = entry.id;
                for(YLCategory category: entry.category) {
                    if(!category._term.isEmpty() && !category._scheme.isEmpty()) {
                        String term = category._term;
                        // Only a category whose scheme ends with the notification type path and
                        // whose term is "ibeacon" makes the entry a beacon; the break stops after
                        // the first such category.
                        if(category._scheme.endsWith("/ns/notification?type") &&
                                term.equals("ibeacon")) {
                            YLBeacon beacon;
                            if(bs.containsKey(entryId)) {
                                beacon = bs.get(entryId);
                            } else {
                                beacon = new YLBeacon(context);
                            }

                            if(beacon != null) {
                                beacon.setEntry(entry);
                                beacons.put(entryId, beacon);
                            }
                            break;
                        }
                    }
                }
            }
        }
        // Set even when no entry qualified, so an empty response still counts as loaded.
        isCreatedBeacon = true;
    }

    public Handler handler;

    private void startScan() {
        if(isCreatedBeacon) {
            _startScan();
        } else {
            // Without loaded definitions no radio scan starts; beacons whose fence transition is
            // any value other than 2 are forced to leave and reported 100 ms later through
            // afterScan.
            leastOneMatch = false;
            detectedBeacons.clear();
            YLBeacon beacon;
            for(Map.Entry<String, YLBeacon> entry : beacons.entrySet()){
                beacon = entry.getValue();
                if(beacon.getFenceTransition() != 2){
                    beacon.forceLeave();
                    detectedBeacons.put(beacon.getId(), beacon);
                }
            }
            if(afterScan != null) {
                handler.postDelayed(afterScan,100);
            }
        }
    }

    private void _startScan() {
        // Stops any earlier scan with the same callback before a new one starts, and resets the
        // per-round state and every beacon so results from the last round do not carry over.
        stopScan();

        YLBeacon beacon;
        detectedBeacons.clear();

        detectedBeaconHash.clear();
        leastOneMatch = false;

        for(Map.Entry<String, YLBeacon> entry : beacons.entrySet()){
            beacon = entry.getValue();
            beacon.init();
            beacon.resetRssi();
            beacon.resetTransition();
            beacon.setCanDetectRegion(canDetectRegion);
        }
        startScanWithLeScanner();
        // leastOneMatch was reset just above, so the length is chosen from whatever callbacks have
        // set by this point.
        int scanLength = (leastOneMatch ? getScanLengthWithLeastOne() : getScanLengthWithNothing());
        if(afterScan != null) {
            handler.postDelayed(afterScan, scanLength);
        }
    }

    private void stopScan() {
        // Gets the scanner from the adapter rather than the cached leScanner and returns quietly
        // when there is no adapter.
        BluetoothAdapter adapter = getAdapter();
        if (adapter == null ) {
            return;
        }
        if (scanCallback == null) {
            return;
        }

        final BluetoothLeScanner bluetoothLeScanner = adapter.getBluetoothLeScanner();
        if (bluetoothLeScanner != null) {
            bluetoothLeScanner.stopScan((ScanCallback) scanCallback);
        }
    }

    /**
     * The value -1 means not yet read; each getter below loads its resource integer once and
     * caches it.
     */
    public int _scan_length_with_least_one = -1;
    public int _scan_length_with_nothing = -1;
    public int _interval_without_service = -1;
    public int _interval_with_least_one = -1;
    private int getIntervalWithLeastOne() {
        if(_interval_with_least_one == -1){
            _interval_with_least_one = context.getResources().getInteger(R.integer.beacon_interval_with_least_one);
        }
        return _interval_with_least_one;
    }

    private int getIntervalWithoutService() {
        if(_interval_without_service == -1){
            _interval_without_service = context.getResources().getInteger(R.integer.beacon_interval_without_service);
        }
        return _interval_without_service;
    }
    private int getScanLengthWithLeastOne() {
        if(_scan_length_with_least_one == -1){
            _scan_length_with_least_one = context.getResources().getInteger(R.integer.beacon_scan_length_with_least_one);
        }
        return _scan_length_with_least_one;
    }

    private int getScanLengthWithNothing() {
        if(_scan_length_with_nothing == -1){
            _scan_length_with_nothing = context.getResources().getInteger(R.integer.beacon_scan_length_with_nothing);
        }
        return _scan_length_with_nothing;
    }

    /**
     * Consecutive rounds with no advertisement at all, counted only while
     * CanBluetoothDeviceRestart is true.
     */
    public int beaconsZeroCount = 0;

    /**
     * Cleared after an adapter restart and set again only after a round that sees something, so a
     * device that stays silent is restarted once, not every eleven rounds.
     */
    public boolean canResetBluetoothDevice = true;

    public static boolean CanBluetoothDeviceRestart = false;

    /**
     * Runs once per scan; it is posted by startScan and _startScan and not reposted here.
     */
    public Runnable afterScan = new Runnable() {
        @Override
        public void run() {
            stopScan();

            // Counts distinct payloads, including ones that matched no beacon, then clears the set
            // for the next round.
            int detectedCount = detectedBeaconHash.size();
            detectedBeaconHash.clear();

            if(CanBluetoothDeviceRestart){
                if(detectedCount == 0){
                    // 未検知カウントアップ
                    beaconsZeroCount++;
                    // The counter must exceed 10, so the restart happens on the 11th empty round
                    // in a row.
                    if(beaconsZeroCount > 10 && canResetBluetoothDevice){
                        // 10回以上検知できなければリセットする
                        beaconsZeroCount = 0;
                        // リセットダブらないようにする

                        canResetBluetoothDevice = false;

                        beaconsZeroCount = 0;
                        {
                            // Polls the state up to 10 times with a 500 ms sleep, so each of the
                            // off and on waits blocks the handler's thread for up to about 5 s.
                            getAdapter().disable();
                            try {
                                for(int i=0;i<10 ;i++){
                                    if(getAdapter().getState() == BluetoothAdapter.STATE_OFF ) break;
                                    Thread.sleep(500);
                                }
                            } catch (InterruptedException e) {
                                Log.e(TAG,"[afterScan] e.message=" + e.getMessage(),e);
                            }

                            // Drops the cached adapter and scanner so they are looked up again
                            // after Bluetooth is turned back on.
                            _adapter = null;
                            leScanner = null;

                            getAdapter().enable();
                            try {
                                for(int i=0;i<10 ;i++){
                                    if(getAdapter().getState() == BluetoothAdapter.STATE_ON ) break;
                                    Thread.sleep(500);
                                }
                            } catch (InterruptedException e) {
                                Log.e(TAG,"[afterScan] e.message=" + e.getMessage(),e);
                            }
                        }
                    }
                }else{
                    // 未検知カウントリセット
                    beaconsZeroCount = 0;
                    // ダブルリセット禁止プロパティリセット
                    canResetBluetoothDevice = true;
                }
            }

            // 最新のScan結果を取得する
            // 検知したビーコンリストを取得
            if(listener != null) {
                YLBeacon beacon;
                for(Map.Entry<String, YLBeacon> entry : beacons.entrySet()){
                    beacon = entry.getValue();

                    // Beacons that isFinding() reports are told detect(false) and have their
                    // transition reset before they are reported.
                    if(beacon.isFinding()) {
                        beacon.detect(false);
                        beacon.resetTransition();

                        beacon.getFenceTransition();
                    }

                    // Every known beacon is put in the report, so the empty-array branch below is
                    // taken only when the beacon map is empty.
                    detectedBeacons.put(beacon.getId(), beacon);
                }

                if(detectedBeacons.size() > 0) {
                    listener.onDetect(detectedBeacons.values().toArray(new YLBeacon[detectedBeacons.size()]));
                } else {
                    YLBeacon[] empty = {};
                    listener.onDetect(empty);
                }
            }
        }
    };


    private BluetoothLeScanner getLeScanner(){
        if(leScanner == null){
            // Cached until clear() or an adapter restart nulls it.
            leScanner = getAdapter().getBluetoothLeScanner();
        }
        return leScanner;
    }



    private BluetoothAdapter getAdapter(){
        if(bluetoothManager == null){
            _adapter = null;
            return null;
        }
        // The adapter is cached; without a BluetoothManager the cache is cleared and null is
        // returned.
        if(_adapter == null){
            _adapter = bluetoothManager.getAdapter();
        }
        return _adapter;
    }

    public void findBeaconByBytes(final int rssi, final byte[] scanRecord) {
        //iBeacon検知(Major/Minor)
        if (scanRecord == null || scanRecord.length < 29) {
            return;
        }
        // Needs at least 29 bytes; bytes 9 to 28 are read as the iBeacon payload: a 16-byte UUID,
        // then a big-endian 2-byte major and a 2-byte minor.
        byte[] advertisedData = Arrays.copyOfRange(scanRecord, 9, 29);
        ByteBuffer bb = ByteBuffer.wrap(advertisedData);
        long high = bb.getLong();
        long low = bb.getLong();
        UUID uuid = new UUID(high, low);
        int major = bytesToInteger(advertisedData, 16);
        int minor = bytesToInteger(advertisedData, 18);
        // After the two getLong calls the position is 16; rewinding makes all 20 bytes part of the
        // ByteBuffer's equals and hashCode, so the set compares whole payloads.
        bb.rewind();

        // A payload is processed at most once per round, however often it is advertised, so the
        // rssi of later packets is not applied.
        if(detectedBeaconHash.contains(bb)){
            // すでにチェック済みであれば何もしない
            return;
        }
        detectedBeaconHash.add(bb);


        boolean isDetect=true;
        YLBeacon b;
        for(Map.Entry<String, YLBeacon> entry : beacons.entrySet()) {
            String id = entry.getKey();
            b = entry.getValue();
            isDetect = true;
            // hasMinor or hasMajor set to false makes that field a wildcard; a beacon without
            // hasMajor matches any major as long as the UUID and, if set, the minor match.
            if(b.hasMinor && b.minor != minor) isDetect = false;
            if(b.hasMajor && b.major != major) isDetect = false;
            if(!b.uuid.equals(uuid)) isDetect = false;

            if (isDetect) { // found beacon
                // Only a match that can notify sets leastOneMatch; other matches are still
                // detected and recorded.
                boolean isNotify = b.canNotify();
                if (isNotify) {
                    // 通知可能ビーコン検知時
                    leastOneMatch = true;
                }

                b.updateRssi(rssi);
                b.detect(true);

                detectedBeacons.put(id, b);
            }
        }
    }


    /**
     * Only when BLE is enabled and a notifiable beacon matched does this return the with-match
     * interval; every other case returns the without-service interval.
     */
    public int getNextInterval(){
        if(!isBleEnable()){
            return getIntervalWithoutService();
        }else if(leastOneMatch){
            return getIntervalWithLeastOne();
        }else{
            return getIntervalWithoutService();
        }
    }

    public final static char[] hexArray = "0123456789ABCDEF".toCharArray();
    /**
     * Each byte becomes two uppercase hex digits; for {0x0A, (byte) 0xF3} it returns "0AF3".
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Reads an unsigned big-endian 16-bit value; masking with 0xFF stops sign extension, so bytes
     * 0xFF 0xFF give 65535 and 0x01 0x02 give 258.
     */
    public static int bytesToInteger(byte[] bytes, int pos) {
        return (bytes[pos] & 0xFF) << 8 |
                (bytes[pos + 1] & 0xFF);
    }


    public void startScanWithLeScanner() {

        // An empty filter list and default settings let every advertisement reach onScanResult;
        // UUID, major and minor matching happens in findBeaconByBytes.
        List<ScanFilter> filters = new ArrayList<>();
        ScanFilter.Builder scanFilterBuilder = new ScanFilter.Builder();

        // setting scan settings every time while scan started.
        ScanSettings.Builder scanSettingsBuilder = new ScanSettings.Builder();
        ScanSettings scanSettings = scanSettingsBuilder.build();
        getLeScanner().startScan(filters, scanSettings, (ScanCallback) scanCallback);
    }
}
