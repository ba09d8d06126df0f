/*
 * Holds one coupon's state: whether it is available, whether it has been used, the last-used time,
 * and an expiry kind backed by either remaining milliseconds or start and end dates. The
 * constructor sets only the usage fields. Expiry fields are filled in afterwards through setType,
 * setRemain, setTerm and setExpiredMessage. isEnd and isOutOfTerm compare those fields with the
 * current time on each call. Favorite state is read and written through YLFavorite, keyed by the
 * coupon id and wrapped in Rx types, so the work runs only when the caller subscribes.
 */
package li.yapp.sdk.model;

import android.content.Context;

import java.util.Date;

import io.reactivex.Completable;
import io.reactivex.Single;

import li.yapp.sdk.application.YLApplication;
import li.yapp.sdk.database.YLFavorite;
import li.yapp.sdk.rx.request.RequestCacheObservable;

/**
 * クーポンの状態 (有効か、使用済みか、有効期限、お気に入り)
 */
public class YLCoupon {

    /**
     * 有効期限の種類
     */
    public enum Type {
        /** 有効期限なし */
        NONE,
        /** 残り時間 */
        REMAIN,
        /** 期間 (開始〜終了) */
        TERM,
        /** 終了日時 */
        DATE
    }

    private final Context context;
    private final String id;
    private final boolean available;
    private long remain;
    private long lastUsedDate;
    private boolean used;

    /**
     * Defaults to NONE, and startDate and endDate stay null until setTerm is called, so a coupon
     * with no expiry set is never ended or out of term.
     */
    private Type type = Type.NONE;
    private String expiredMessage;
    /** 有効期間の開始 (無ければ null) */
    private Date startDate;
    /** 有効期間の終了 (無ければ null) */
    private Date endDate;

    public YLCoupon(Context context, String id, boolean available, long remain, long lastUsedDate, boolean used) {
        this.context = context;
        this.id = id;
        this.available = available;
        this.remain = remain;
        this.lastUsedDate = lastUsedDate;
        this.used = used;
    }

    public String getId() {
        return id;
    }

    public boolean isAvailable() {
        return available;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    /**
     * 残り時間 (ミリ秒)
     */
    public long getRemain() {
        return remain;
    }

    public void setRemain(long remain) {
        this.remain = remain;
    }

    /**
     * 有効期限の表示文言
     */
    public String getExpiredMessage() {
        return expiredMessage;
    }

    public void setExpiredMessage(String expiredMessage) {
        this.expiredMessage = expiredMessage;
    }

    public void setTerm(Date startDate, Date endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    /**
     * 最後に使用した日時 (ミリ秒)
     */
    public long getLastUsedDate() {
        return lastUsedDate;
    }

    /**
     * A null date resets the stored value to 0, and a non-null date is stored as epoch
     * milliseconds.
     */
    public void setLastusedDate(Date date) {
        this.lastUsedDate = date == null ? 0L : date.getTime();
    }

    /**
     * 有効期限が終わっているか
     */
    public boolean isEnd() {
        // For REMAIN only the stored remain counts and endDate is ignored. Remain is not counted
        // down here, so it reads as ended only after setRemain stores 0 or less.
        if (type == Type.REMAIN) {
            return remain <= 0L;
        }
        // Every other type ends only once endDate is strictly before now. A null endDate, as with
        // NONE or a term that has no end, never ends.
        return endDate != null && endDate.before(new Date());
    }

    /**
     * 有効期間の開始前か
     */
    public boolean isOutOfTerm() {
        // Checks startDate whatever the type, so only coupons given a start through setTerm can be
        // out of term.
        return startDate != null && startDate.after(new Date());
    }

    /**
     * お気に入りに登録済みか
     */
    public Single<Boolean> isFavorite() {
        // Runs at subscription time and emits false without touching YLFavorite when id or context
        // is null.
        return Single.fromCallable(() -> id != null && context != null && YLFavorite.Companion.getInstance(context, id).has());
    }

    /**
     * お気に入りに登録/解除する (サーバーにも送る)
     */
    public Completable setFavorite(final boolean favorite) {
        // Deferred until subscription. A null id or context completes without saving or deleting
        // anything.
        return Completable.fromAction(() -> {
            if (id == null || context == null) {
                return;
            }
            RequestCacheObservable requestCacheObservable = null;
            // The request cache is looked up only when the application context is a YLApplication.
            // Otherwise null is passed to save or delete.
            if (context.getApplicationContext() instanceof YLApplication) {
                requestCacheObservable = ((YLApplication) context.getApplicationContext()).getRequestCacheObservable();
            }
            YLFavorite ylFavorite = YLFavorite.Companion.getInstance(context, id);
            if (favorite) {
                ylFavorite.save(requestCacheObservable);
            } else {
                ylFavorite.delete(requestCacheObservable);
            }
        });
    }
}
