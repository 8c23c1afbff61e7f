package quotes;

import java.util.List;

import model.Money;
import model.PriceLine;

/**
 * A price quoted for a product: the price, the line that it comes from, whether the intro offer
 * applies, the discounts taken into account and the exchange rate used.
 */
public final class Quote {

    public final Money price;
    public final PriceLine line;
    public final boolean eligible;
    public final List<?> discounts;
    public final double rate;

    public Quote(Money price, PriceLine line, boolean eligible, List<?> discounts, double rate) {
        this.price = price;
        this.line = line;
        this.eligible = eligible;
        this.discounts = discounts;
        this.rate = rate;
    }
}
