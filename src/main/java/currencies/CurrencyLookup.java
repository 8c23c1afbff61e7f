package currencies;

import model.Currency;

/**
 * Finds currencies by their ISO 4217 codes.
 */
public final class CurrencyLookup {
    private CurrencyLookup() {
    }

    public static Currency forCode(String code) {
        return new Currency(code);
    }
}
