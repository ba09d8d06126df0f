/*
 * Carries one result plus flags for whether it came from cache and whether it changed.
 */
package li.yapp.sdk.rx.request;

public class StateCacheResponse<U> {
    public U json = null;
    public boolean isCache = false;
    public boolean hasUpdate = false;

    public StateCacheResponse(U json, boolean isCache, boolean hasUpdate) {
        this.json = json;
        this.isCache = isCache;
        this.hasUpdate = hasUpdate;
    }
}
