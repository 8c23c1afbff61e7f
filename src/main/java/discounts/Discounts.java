package discounts;

import catalog.ProductDetails;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import model.Money;

import quotes.Quote;

public final class Discounts {

    private Discounts() {
    }

    /**
     * The intro price applies while the product has an enabled one and no discount is taken.
     */
    public static boolean isEligible(ProductDetails details, List<?> discounts) {
        return details.introPrice != null && !details.introPrice.disabled
                && (discounts == null || discounts.isEmpty());
    }

    /**
     * The product's own price at the rate, when no price line quotes it; none without a price.
     */
    public static Optional<Quote> cheapest(ProductDetails details, List<?> discounts, double rate) {
        if (details.price == null) {
            return Optional.empty();
        }
        List<?> taken = discounts == null ? Collections.emptyList() : discounts;
        Money price = new Money(Math.round(details.price.amount * rate), details.price.currency);
        return Optional.of(new Quote(price, null, isEligible(details, taken), taken, rate));
    }
}
