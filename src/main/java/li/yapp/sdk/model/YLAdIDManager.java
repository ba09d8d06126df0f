/*
 * Looks up the device's advertising ID through Google Play Services and hands out its string
 * unless limit-ad-tracking is on. The first getAndRefreshIfNone runs the lookup and keeps the
 * Optional result in info; later calls reuse that result. Each call copies a present value into
 * _cache_info, which getFromCache reads. clear empties only that cache, so the next
 * getAndRefreshIfNone refills it from info without a new lookup.
 */
package li.yapp.sdk.model;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.common.base.Optional;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.NoSuchElementException;

public class YLAdIDManager {

    public static final String TAG = "YLAdIDManager";

    public static YLAdIDManager instance = null;

    public Optional<AdvertisingIdClient.Info> info = null;

    public static final synchronized YLAdIDManager getInstance() {
        if (instance == null) {
            instance = new YLAdIDManager();
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    private synchronized void refresh(Context context) {
        // blockingFirst makes this a synchronous call: the lookup runs on the io scheduler while
        // the calling thread waits for it.
        Object result = Observable.just(context)
                .subscribeOn(Schedulers.io())
                .map(new Function<Context, Optional<AdvertisingIdClient.Info>>() {
                    @Override
                    public Optional<AdvertisingIdClient.Info> apply(Context context) throws Exception {
                        AdvertisingIdClient.Info adInfo = null;
                        try {
                            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                        } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
                            Log.e(TAG, "[refresh] e.message=" + e.getMessage(), e);
                        }
                        if (adInfo == null) {
                            return Optional.absent();
                        }
                        return Optional.of(adInfo);
                    }
                }).blockingFirst();
        if (result == null) {
            throw new NoSuchElementException();
        }
        this.info = (Optional<AdvertisingIdClient.Info>) result;
    }

    public AdvertisingIdClient.Info _cache_info = null;

    public synchronized void clear() {
        _cache_info = null;
    }

    public synchronized String getAndRefreshIfNone(Context context) {
        if (info == null) {
            refresh(context);
        }

        if (info.isPresent()) {
            _cache_info = info.get();
        }
        return getFromCache();
    }

    public synchronized String getFromCache() {
        // Returns an empty string both when nothing is cached and when the user has limited ad
        // tracking, so callers cannot tell the two apart.
        if (_cache_info == null || _cache_info.isLimitAdTrackingEnabled()) {
            return "";
        }
        return _cache_info.getId();
    }
}
