/*
 * Holds a video element's media type and source from the feed JSON.
 */
package li.yapp.sdk.model.gson;

public class YLVideo {
    public String _type;
    public String _src;
}
