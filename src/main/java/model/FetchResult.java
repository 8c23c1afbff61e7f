package model;

/**
 * What a fetch found in the cache, and whether it must be refreshed instead of used.
 */
public final class FetchResult {

    public final boolean needsRefresh;
    public final Object cached;

    public FetchResult(boolean needsRefresh, Object cached) {
        this.needsRefresh = needsRefresh;
        this.cached = cached;
    }
}
