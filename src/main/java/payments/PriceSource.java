package payments;

import domain.Taximeter;

/**
 * What a price estimate is worked out from: the tariff's currency, the taximeter's readings, and
 * whether the base charge is left out.
 */
public final class PriceSource {
    public final Currency currency;
    public final Taximeter taximeter;
    public final boolean withoutBase;

    public PriceSource(Currency currency, Taximeter taximeter, boolean withoutBase) {
        this.currency = currency;
        this.taximeter = taximeter;
        this.withoutBase = withoutBase;
    }
}
