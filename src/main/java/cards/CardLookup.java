package cards;

/**
 * Where the top-up screen looks up the driver's saved cards (a repositories.CardsCache).
 */
public final class CardLookup {
    public final Object cache;

    public CardLookup(Object cache) {
        this.cache = cache;
    }
}
