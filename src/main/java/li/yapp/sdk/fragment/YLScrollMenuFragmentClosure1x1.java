package li.yapp.sdk.fragment;

import li.yapp.sdk.model.gson.fragmented.YLScrollMenuJSON;
import li.yapp.sdk.rx.request.StateCacheResponse;

public class YLScrollMenuFragmentClosure1x1 implements Runnable {
    public final YLScrollMenuFragment$1 outer;
    public final StateCacheResponse response;
    
    public YLScrollMenuFragmentClosure1x1(YLScrollMenuFragment$1 outer, StateCacheResponse response) {
        this.outer = outer;
        this.response = response;
    }
    
    @Override
    public void run() {
        this.outer.this$0.setupData((YLScrollMenuJSON)this.response.json);
    }
}
