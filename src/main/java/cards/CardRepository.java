package cards;

import caches.CardCache;

/**
 * The driver's saved cards, kept in their cache.
 */
public final class CardRepository {
    public final CardCache cache = new CardCache();
}
