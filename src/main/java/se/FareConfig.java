package se;

import model.Currency;

/**
 * The fare settings of the driver's host: the currency that amounts are sent in.
 */
public final class FareConfig {
    public final Currency currency;

    public FareConfig(Currency currency) {
        this.currency = currency;
    }
}
