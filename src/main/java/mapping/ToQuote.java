/*
 * Turns a price line into an optional quote. A numeric line value is scaled by the rate, rounded,
 * and priced in the product's currency, with discount eligibility checked against an empty list.
 */
package mapping;

import catalog.ProductDetails;

import discounts.Discounts;

import java.util.Collections;
import java.util.Optional;
import java.util.function.Function;

import model.Money;
import model.PriceLine;

import quotes.Quote;

/**
 * Quotes a price line of the product at the rate; a line whose value is no amount quotes nothing.
 */
public final class ToQuote implements Function<PriceLine, Optional<Quote>> {

    public final ProductDetails details;
    public final double rate;

    public ToQuote(ProductDetails details, double rate) {
        this.details = details;
        this.rate = rate;
    }

    @Override
    public Optional<Quote> apply(PriceLine line) {
        // The result is also empty when the product has no price, since the quote's currency comes
        // from it.
        if (!(line.value instanceof Number) || details.price == null) {
            return Optional.empty();
        }
        // Math.round rounds half up to a whole long: a value of 1.25 at rate 2.0 gives 2.5, which
        // becomes 3.
        Money price = new Money(Math.round(((Number) line.value).doubleValue() * rate), details.price.currency);
        return Optional.of(new Quote(price, line, Discounts.isEligible(details, Collections.emptyList()),
                Collections.emptyList(), rate));
    }
}
