package cards;

import caches.CardCache;

/**
 * The driver's saved cards, kept in their cache.
 */
public final class CardRepository implements app.data.Provider {
    public final CardCache cache = new CardCache();
}
