/*
 * RxJava mapping step that turns a YLBigBangJSON response into the next request. It reads the ADID
 * from the response, puts it in a header map, and returns the repository's requestBootstrap call
 * built with those headers.
 */
package li.yapp.sdk;

import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import li.yapp.sdk.model.gson.fragmented.YLBigBangJSON;
import li.yapp.sdk.repository.activity.YLBigBangRepository;

public class YLSplashActivity$3
        implements Function {
    public final YLBigBangRepository bigBangRepository;

    public YLSplashActivity$3(YLSplashActivity activity, YLBigBangRepository bigBangRepository) {
        this.bigBangRepository = bigBangRepository;
    }

    @Override
    public Object apply(Object o) throws Exception {
        YLBigBangJSON bigBangJSON = (YLBigBangJSON) o;
        String bigBangInfo = "[applicationDidBecomeActive][requestApplicationDeviceId][success] bigBangJson=" + bigBangJSON;
        // A new map is built on each call and holds only the X-ADID header.
        Map<String, String> headerOptionsWithAdid = new HashMap<>();
        headerOptionsWithAdid.put("X-ADID", bigBangJSON.getAdid());
        return this.bigBangRepository.requestBootstrap(headerOptionsWithAdid);
    }
}
