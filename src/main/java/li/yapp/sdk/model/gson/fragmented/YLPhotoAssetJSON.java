/*
 * Photo asset model that reuses YLPhotoJSON's feed structure without change.
 */
package li.yapp.sdk.model.gson.fragmented;

public class YLPhotoAssetJSON extends YLPhotoJSON {

    public YLPhotoAssetJSON(){
        super();
    }
}
