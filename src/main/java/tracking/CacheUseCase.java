package tracking;

import cache.EntityCache;

/**
 * The cached entities that a screen shows; refresh forgets them all.
 */
public final class CacheUseCase extends EntityCache {
}
