/*
 * Video detail model that reuses YLVideoJSON's feed structure without change.
 */
package li.yapp.sdk.model.gson.fragmented;

public class YLVideoDetailJSON extends YLVideoJSON {

    public YLVideoDetailJSON(){
        super();
    }
}
