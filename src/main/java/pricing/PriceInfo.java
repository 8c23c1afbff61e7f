package pricing;

import model.PriceLine;

/**
 * The price shown for an offer, taken from one price line; EMPTY shows none.
 */
public final class PriceInfo {

    public static final PriceInfo EMPTY = new PriceInfo(new PriceLine());

    public final String label;
    public final String id;
    public final Object value;
    public final Object extra;

    public PriceInfo(PriceLine line) {
        this.label = line.label;
        this.id = line.id;
        this.value = line.value;
        this.extra = line.extra;
    }
}
