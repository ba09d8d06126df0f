/*
 * Represents one registered iBeacon entry and decides when a sighting of it should raise a
 * notification. setEntry parses the entry's colon-separated id and its categories into identity,
 * region, event and throttling settings. detect feeds a short history of sightings, and
 * getFenceTransition turns that history plus the stored status into an enter, leave, dwell or out
 * transition. notifyIfMatchEvent asks the notifier whether the throttle and quiet periods allow a
 * message, matches the transition or signal band against the configured event, and stamps the
 * notification time. resetTransition must be called before an evaluation for the transition to be
 * recomputed, and setEntry must run before anything reads the id.
 */
package li.yapp.sdk.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import li.yapp.sdk.R;
import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.model.gson.YLCategory;
import li.yapp.sdk.model.gson.fragmented.YLNotifyNotificationJSON;
import li.yapp.sdk.util.YLISO8601Date;

/**
 * YLBeacon
 * IBeacon 領域のitem
 */


public class YLBeacon {

    public static final int BEACONFENCE_TRANSITION_NONE = 0;
    public static final int BEACONFENCE_TRANSITION_ENTER = 1;
    public static final int BEACONFENCE_TRANSITION_LEAVE = 2;
    public static final int BEACONFENCE_TRANSITION_DWELL = 3;
    public static final int BEACONFENCE_TRANSITION_OUT = 4;

    /**
     * Number of most recent sightings kept; entering needs every kept sample true, leaving needs
     * every kept sample false.
     */
    public static final int DETECT_QUEUE_SIZE           = 3;

    /**
     * Floor value so that updateRssi keeps the strongest reading seen since the last resetRssi.
     */
    public static final int MINIMUM_RSSI                = -128;

    /**
     * There is no status 2; status moves between CREATED, ENTERED and LEAVED only inside
     * updateFenceTransition and forceLeave.
     */
    public static final int STATUS_NONE                 = 0;
    public static final int STATUS_CREATED              = 1;
    public static final int STATUS_ENTERED              = 3;
    public static final int STATUS_LEAVED               = 4;
    /**
     * Compared against region parsed from the id; getRegionStatus never returns UNKNOWN.
     */
    public static final int PROXMITY_UNKNOWN            = 0;
    public static final int PROXMITY_IMMEDIATE          = 1;
    public static final int PROXMITY_NEAR               = 2;
    public static final int PROXMITY_Far                = 3;
    public static final String TAG           = "YLBeacon";
    public Context context;
    public UUID uuid;
    public String accountId, applicationId;
    public int number;
    public boolean hasMajor = false,hasMinor = false;
    public int major,minor;
    public int region = 0;
    public int eventEnter = 0;
    public int frequency = 0;
    public List<YLISO8601Date> disturbDates = new ArrayList<>();
    public boolean useHeatmap = false;
    public int status = STATUS_CREATED;
    public boolean canDetect = false;
    public boolean canDetectRegion = false;
    public int rssi = MINIMUM_RSSI;
    public YLBeacon(Context context){
        this.context = context;
        notifier = YLNotifier.getInstance(context);
    }
    public void resetRssi(){
        rssi = MINIMUM_RSSI;
    }
    /**
     * Keeps the maximum, so readings -70, -55, -65 leave rssi at -55.
     */
    public void updateRssi(int newRssi){
        if(this.rssi < newRssi){
            this.rssi = newRssi;
        }
    }
    public void setCanDetectRegion(boolean canDetectRegion) {
        this.canDetectRegion = canDetectRegion;
    }

    /**
     * Bounds are strict: -39 gives IMMEDIATE, -40 and -59 give NEAR, -60 and the reset value -128
     * give FAR.
     */
    public int getRegionStatus(){
        if(rssi > -40){
            return PROXMITY_IMMEDIATE;
        }else if(rssi > -60){
            return PROXMITY_NEAR;
        }
        return PROXMITY_Far;
    }

    public YLNotifier notifier;

    public YLNotifyNotificationJSON.Entry entry;
    public boolean statusChanged = false;
    public long lastNotifiedAt = 0;


    /**
     * A non-zero region switches notifyIfMatchEvent from enter/leave matching to proximity-band
     * matching.
     */
    public boolean isRegionDetector(){ return region != 0; }
    public boolean isFinding(){ return finding; }

    /**
     * Entry must be non-null; a repeat call refills disturbDates, but frequency and useHeatmap
     * keep earlier values when the new categories lack them.
     */
    public void setEntry(YLNotifyNotificationJSON.Entry entry){
        this.entry = entry;
        parseId(entry.id);
        parseCategory();
    }
    // idからuuid,major,minorを取得
    public void parseId(String id_path){
        // The -1 limit keeps trailing empty fields so indexes 5 and 6 exist even when major and
        // minor are blank. Layout: 2 is account-application, 3 number, 4 UUID, 5 major, 6 minor,
        // optional 7 region, optional 8 enter event. Fewer than seven fields, or field 2 without
        // '-', throws ArrayIndexOutOfBoundsException; bad numbers or UUID throw.
        String[] split_path = id_path.split(":", -1);
        String[] split_account = split_path[2].split("-");
        accountId = split_account[0];
        applicationId = split_account[1];
        // Only number is reset; hasMajor, hasMinor, region and eventEnter keep earlier values when
        // a re-parse finds their fields empty.
        number = 0;
        if(!split_path[3].isEmpty()){
            number = Integer.parseInt(split_path[3]);
        }

        uuid = UUID.fromString(split_path[4]);
        if(!split_path[5].isEmpty()){
            hasMajor = true;
            major = Integer.parseInt(split_path[5]);
        }
        if(!split_path[6].isEmpty()) {
            hasMinor = true;
            minor = Integer.parseInt(split_path[6]);
        }
        if(split_path.length > 7
                && !split_path[7].isEmpty()){
            region = Integer.parseInt(split_path[7]);
        }
        if(split_path.length > 8
                && !split_path[8].isEmpty()){
            eventEnter = Integer.parseInt(split_path[8]);
        }


    }
    /*
    カテゴリーから以下の項目を取得
        登録ビーコンへのアクセスがあった場合のNotification送信頻度
        登録ビーコンへのアクセスがあった場合のプッシュ通知のサイレント指定 15:00/45:00 など 15:00分から45:00分まで
        ヒートマップを使うかどうか（1だったら使う）
     */
    private void parseCategory(){
        if(entry==null) return;
        disturbDates.clear();
        // An empty entry id skips every category.
        if(entry.category.size()>0 && !entry.id.isEmpty()){
            for(YLCategory cat:entry.category){
                if(cat._term.isEmpty() || cat._scheme.isEmpty())continue;
                String category = cat._term;
                String scheme = cat._scheme;
                if(category.isEmpty())continue;
                if(scheme.endsWith("/ns/notification?frequency")){
                    YLISO8601Date frequencyISO8601 = YLISO8601Date.parse(category);
                    // Only a relative duration is used; its seconds become the notify interval.
                    if(frequencyISO8601.isRelative()){
                        frequency = frequencyISO8601.getRelativeSeconds();
                        new StringBuilder("frequency(sec) = ").append(frequency).toString();
                    }
                }else if(scheme.endsWith("/ns/notification?do-not-disturb")) {
                    // Only a term with exactly one '/' (start/end) is kept, and the whole term is
                    // parsed as one value.
                    String[] startEnd = category.split("/");
                    if (startEnd . length != 2) {
                    }else {
                        YLISO8601Date start = YLISO8601Date.parse(category);
                        disturbDates.add(start);
                    }
                }else if (scheme.endsWith("/ns/ibeacon?heatmap")){
                    // A non-numeric term throws NumberFormatException.
                    useHeatmap = Integer.parseInt(category) == 1;
                    new StringBuilder("useHeatmap = ").append(useHeatmap).toString();
                }
            }
        }
    }
    /**
     * -1 means not yet computed; once set, the value is reused even if frequency later changes.
     */
    public int _next_notify_interval = -1;
    private int getNextNotifyInterval(){
        if(_next_notify_interval == -1){
            if(frequency>0){
                _next_notify_interval = frequency;
            }else{
                // sec 変換
                _next_notify_interval = context.getResources().getInteger(R.integer.beacon_next_notify_interval)/1000;
            }
        }
        return _next_notify_interval;
    }
    public boolean canNotify(){
        // Region beacons stay silent until setCanDetectRegion(true) is called.
        if(isRegionDetector() && !canDetectRegion)return false;
        // Delegates to the notifier with the "ibeacon" kind, this id, the interval and the quiet
        // periods.
        return notifier.isNotDisturbedAndSetLastNotify("ibeacon",getId(),getNextNotifyInterval(),disturbDates,true);
    }

    public void notifyIfMatchEvent(){
        new StringBuilder("notify 1 ").append(getId()).toString();
        if(!canNotify()){ return;}
        if(entry == null){return ;}
        if(this.region == 0) {
            int transition = getFenceTransition();
            new StringBuilder("notify enter = ").append(eventEnter).append(", transition = ").append(transition).toString();
            // Returns early when nothing changed, so the time stamp at the end is skipped in that
            // case.
            if (!statusChanged()) { // ステータスが変わったかどうか。
                return;
            }
            boolean isOK = false;
            // eventEnter 1 matches ENTER, 2 matches LEAVE; DWELL, OUT and any other eventEnter
            // never notify.
            if (eventEnter == 1 && transition == BEACONFENCE_TRANSITION_ENTER) {// 入場
                isOK = true;
            } else if (eventEnter == 2 && transition == BEACONFENCE_TRANSITION_LEAVE) {// 離脱
                isOK = true;
            }
            if (isOK) {
                // Heatmap beacons are tracked but never posted.
                if (useHeatmap) {
                    isOK = false; // summaryに表示しない
                }
                if(isOK)notifySummary();
            }
        }
        else{ // region系
            // Notifies only when the live band equals the configured one: region 2 with rssi -50
            // notifies, with rssi -30 it does not.
            int currentStatus = getRegionStatus();
            int eventStatus = rssi;
            new StringBuilder("notify rssi = ").append(eventStatus).append(" regionStatus = ").append(currentStatus).toString();

            if (region == PROXMITY_IMMEDIATE && currentStatus == PROXMITY_IMMEDIATE ){// 近い場合はイメディエイト
                notifySummary();
            }
            else if(region == PROXMITY_NEAR && currentStatus == PROXMITY_NEAR ){
                notifySummary();
            }
            else if(region == PROXMITY_Far && currentStatus == PROXMITY_Far ){
                notifySummary();
            }
            // 他は関知しない

        }
        // Reached after canNotify passed even when no message was sent, so the throttle window
        // restarts anyway.
        forceSetLastBeaconFenceTime();
    }

    private void forceSetLastBeaconFenceTime(){
        long now = System.currentTimeMillis();
        YLDefaultManager.getInstance(context).setLastNotificationTime("ibeacon",getId(),now);
    }


    /**
     * The flag is recomputed only when resetTransition was set; otherwise the stored value is
     * returned, and it stays true until init or a later computation.
     */
    public boolean statusChanged(){
        getFenceTransition();
        return statusChanged;
    }


    private String getAnalyticsIdentifier() {
        return uuid.toString()
                + (":") + (hasMajor?major:"")
                + (":") + (hasMinor?minor:"");
    }


    private void notifySummary(){

        notifier.notifyBeaconMessage(entry);
    }


    public boolean finding = true;


    /**
     * Clears only finding and statusChanged; the sighting queue and status are kept.
     */
    public void init(){
        finding = true;
        statusChanged = false;
    }

    public LinkedList<Boolean> detectQueue = new LinkedList<>();

    /**
     * Drops the oldest sample beyond three: true, true, false followed by true leaves true, false,
     * true.
     */
    public void detect(boolean isEntered){
        String message = "detect! " + isEntered + " " + getId();
        detectQueue.add(isEntered);
        if(detectQueue.size() > DETECT_QUEUE_SIZE){
            detectQueue.remove();
        }
        finding = false;
    }

    public boolean resetTransition = true;
    public int lastTransition = BEACONFENCE_TRANSITION_NONE;

    public void resetTransition(){
        resetTransition = true;
    }

    /**
     * Computes at most once per resetTransition call; later calls return the cached
     * lastTransition.
     */
    public int getFenceTransition(){
        new StringBuilder("getFenceTransition 1 ").append(lastTransition).toString();
        if(resetTransition){
            resetTransition = false;

            updateFenceTransition();

        }
        new StringBuilder("getFenceTransition 3 ").append(lastTransition).toString();
        return lastTransition;
    }

    public void updateFenceTransition(){
        new StringBuilder("updateFenceTransition 1 lastTransition = ").append(lastTransition).toString();
        int changeTransition = BEACONFENCE_TRANSITION_NONE;

        // With an empty queue both isEntering and isLeaveing are true for a CREATED beacon, and
        // this branch wins, giving ENTER.
        if(this.isEntering() && (status != STATUS_ENTERED)){
            statusChanged = true;
            changeTransition = BEACONFENCE_TRANSITION_ENTER;
            status = STATUS_ENTERED;
        }else if(this.isLeaveing() && (status != STATUS_LEAVED)) {
            // A first evaluation that already finds the beacon gone yields OUT without a change,
            // so no leave is reported for a beacon never entered.
            if(lastTransition != BEACONFENCE_TRANSITION_NONE) {
                statusChanged = true;
                changeTransition = BEACONFENCE_TRANSITION_LEAVE;
                status = STATUS_LEAVED;
            }else{
                status = STATUS_LEAVED;
                changeTransition = BEACONFENCE_TRANSITION_OUT;
            }
        }else{
            // Mixed queue or no new state: an entered beacon dwells, flagged as a change only on
            // its first DWELL.
            if ( status  == STATUS_ENTERED){
                changeTransition = BEACONFENCE_TRANSITION_DWELL;
                if(lastTransition != BEACONFENCE_TRANSITION_DWELL)
                    statusChanged = true;
            }else{

                // Otherwise OUT, flagged as a change only when coming from ENTER, LEAVE or DWELL.
                if( lastTransition != BEACONFENCE_TRANSITION_NONE && lastTransition != BEACONFENCE_TRANSITION_OUT){
                    statusChanged = true;
                }
                changeTransition = BEACONFENCE_TRANSITION_OUT;
            }
        }
        lastTransition = changeTransition;
        new StringBuilder("transition = ").append(lastTransition).toString();
    }

    public boolean isEntering(){
        if(status == STATUS_ENTERED){
            return false;
        }
        for (int i=0;i<detectQueue.size(); i++){
            if(!detectQueue.get(i)){
                return false;
            }
        }
        return true;
    }

    public boolean isLeaveing(){
        if(status == STATUS_LEAVED){
            return false;
        }
        for(int i=0;i<detectQueue.size();i++){
            if(detectQueue.get(i)){
                return false;
            }
        }
        return true;
    }

    /**
     * Marks the beacon left with a change pending, without touching the sighting queue.
     */
    public void forceLeave(){
        status = STATUS_LEAVED;
        statusChanged = true;
        lastTransition = BEACONFENCE_TRANSITION_OUT;
    }

    /**
     * Throws NullPointerException if setEntry has not run.
     */
    public String getId() {
        return entry.id;
    }
}
