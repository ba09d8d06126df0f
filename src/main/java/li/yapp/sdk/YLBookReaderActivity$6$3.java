/*
 * Turns each emitted YLBookSkuJSON.Entry into its content image URL, so a stream of book entries
 * becomes a stream of URL strings.
 */
package li.yapp.sdk;

import io.reactivex.functions.Function;

import li.yapp.sdk.model.gson.fragmented.YLBookSkuJSON;

public class YLBookReaderActivity$6$3
        implements Function {
    public final YLBookReaderActivity$6 target;

    public YLBookReaderActivity$6$3(YLBookReaderActivity$6 target) {
        this.target = target;
    }

    @Override
    public Object apply(Object o) throws Exception {
        YLBookSkuJSON.Entry entry = (YLBookSkuJSON.Entry) o;
        return entry.getContentImageUrl();
    }
}
