/*
 * Runnable that, when run, passes the response's json to fragment.setupData after casting it to
 * YLScrollMenuJSON.
 */
package li.yapp.sdk.fragment;

import li.yapp.sdk.model.gson.fragmented.YLScrollMenuJSON;
import li.yapp.sdk.rx.request.StateCacheResponse;

public class YLScrollMenuFragmentClosure1x1 implements Runnable {
    public final YLScrollMenuFragment fragment;
    public final StateCacheResponse response;
    
    public YLScrollMenuFragmentClosure1x1(YLScrollMenuFragment fragment, StateCacheResponse response) {
        this.fragment = fragment;
        this.response = response;
    }
    
    @Override
    public void run() {
        // The cast throws ClassCastException if json holds any other type.
        this.fragment.setupData((YLScrollMenuJSON)this.response.json);
    }
}
