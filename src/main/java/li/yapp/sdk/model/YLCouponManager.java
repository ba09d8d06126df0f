/*
 * Turns the parsed category of a coupon list entry or a coupon detail feed into a YLCoupon. It
 * works out the expiry kind, the value behind it and a display message. Each built coupon is
 * cached by id in a static map that every manager instance shares, so clear and getCoupon see
 * coupons built by any instance. Building the same id again replaces the earlier coupon. Every
 * access to the map is synchronized on the map itself.
 */
package li.yapp.sdk.model;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import li.yapp.sdk.model.gson.fragmented.YLCouponDetailJSON;
import li.yapp.sdk.model.gson.fragmented.YLCouponJSON;
import li.yapp.sdk.util.YLISO8601Date;

/**
 * クーポン画面のデータ (カテゴリー) からクーポンの状態を作り、IDごとに保持する
 */
public class YLCouponManager {
    private static final String DATE_FORMAT = "yyyy/MM/dd HH:mm";

    /**
     * Static, so the cache outlives any one manager. Entries stay until clear is called or the
     * same id is rebuilt.
     */
    private static final Map<String, YLCoupon> coupons = new HashMap<>();

    private final Context context;

    public YLCouponManager(Context context) {
        // Only the application context is stored, and it is the one handed to every built coupon,
        // whatever context the caller passes to buildCoupon.
        this.context = context.getApplicationContext();
    }

    public void clear() {
        synchronized (coupons) {
            coupons.clear();
        }
    }

    /**
     * Returns null for an id that was never built or was removed by clear.
     */
    public YLCoupon getCoupon(String id) {
        synchronized (coupons) {
            return coupons.get(id);
        }
    }

    /**
     * クーポン一覧の1件からクーポンを作る
     *
     * @param updated 画面データの最終更新日時 (残り時間の起点)
     */
    public YLCoupon buildCoupon(Context context, YLCouponJSON.Entry entry, Date updated) {
        return build(context, entry.id, entry.getParsedCategory(context), updated);
    }

    /**
     * クーポン詳細の画面データからクーポンを作る
     */
    public YLCoupon buildCoupon(Context context, YLCouponDetailJSON.Feed feed, Date updated) {
        return build(context, feed.id, feed.getParsedCategory(context), updated);
    }

    private YLCoupon build(Context context, String id, YLCouponJSON.ParsedCategory category, Date updated) {
        // Remain starts at 0 and type at NONE. A null lastuseddate is stored as 0.
        YLCoupon coupon = new YLCoupon(this.context, id, category.available, 0L,
                category.lastuseddate != null ? category.lastuseddate : 0L, category.used);

        YLISO8601Date expiration = category.expiration;
        if (expiration != null) {
            // A new formatter is made for each build and uses the device's default locale.
            SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
            if (expiration.isRemain()) {
                // 残り時間は画面データの更新時点からの経過分を引く
                long elapsed = updated != null ? Math.max(0L, System.currentTimeMillis() - updated.getTime()) : 0L;
                // Example: remain 3,600,000 with the update 600,000 ms ago gives 3,000,000. A
                // result below zero becomes 0, which isEnd treats as ended.
                long remain = Math.max(0L, expiration.getRemain() - elapsed);
                coupon.setType(YLCoupon.Type.REMAIN);
                coupon.setRemain(remain);
                coupon.setExpiredMessage(YLISO8601Date.remainToString(context, remain));
            } else if (expiration.isTerm()) {
                Date from = expiration.getFrom() != null ? expiration.getFrom().getDate() : null;
                Date to = null;
                if (expiration.getTo() != null) {
                    if (expiration.getTo().isRelative() && from != null) {
                        // A relative end is counted in seconds from the start. Example: a start at
                        // 10:00 plus 86,400 seconds gives 10:00 on the next day. With no start
                        // date, getTo().getDate() is used instead.
                        to = new Date(from.getTime() + expiration.getTo().getRelativeSeconds() * 1000L);
                    } else {
                        to = expiration.getTo().getDate();
                    }
                }
                coupon.setType(YLCoupon.Type.TERM);
                coupon.setTerm(from, to);
                // A missing side prints as empty, so a term with only a start reads as "yyyy/MM/dd
                // HH:mm - ".
                coupon.setExpiredMessage((from != null ? format.format(from) : "") + " - " + (to != null ? format.format(to) : ""));
            } else if (expiration.getDate() != null) {
                coupon.setType(YLCoupon.Type.DATE);
                coupon.setTerm(null, expiration.getDate());
                coupon.setExpiredMessage("- " + format.format(expiration.getDate()));
            }
        }

        // A coupon with a null id is returned to the caller but never cached.
        if (id != null) {
            synchronized (coupons) {
                coupons.put(id, coupon);
            }
        }
        return coupon;
    }
}
