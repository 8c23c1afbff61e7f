package cards;

import caches.CardCache;

/**
 * The driver's saved cards, kept in their cache (repositories.CardsCache is the same under its
 * other name).
 */
public class CardRepository implements app.data.Provider {
    public final CardCache cache = new CardCache();
}
