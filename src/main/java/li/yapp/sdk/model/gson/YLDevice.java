/*
 * Holds the device brightness read from a feed, zero by default.
 */
package li.yapp.sdk.model.gson;

public class YLDevice {
    public int brightness = 0;
}
