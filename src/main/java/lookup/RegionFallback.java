package lookup;

/**
 * Says what stands for a region that has no entry.
 */
public interface RegionFallback {

    Object onRegionMissing(String regionCode);
}
