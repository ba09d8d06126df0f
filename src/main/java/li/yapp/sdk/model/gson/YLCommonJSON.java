/*
 * Base for parsed JSON models: it carries the OkHttp response the JSON came from, which Gson skips
 * because the field is transient, and it makes each subclass supply a signature string.
 */
package li.yapp.sdk.model.gson;

import okhttp3.Response;

public abstract class YLCommonJSON {

    /*
     * JSONを取得したHTTPレスポンス。JSONには含めない
     */
    public transient Response response;

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    /*
     * 内容の変更を判定するための署名
     */
    public abstract String signature();
}
