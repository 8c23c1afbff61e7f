package format;

import model.Currency;

public final class CurrencyDigits {

    private CurrencyDigits() {
    }

    /**
     * The currency's fraction digits: 2 for USD, 0 for JPY, 3 for KWD.
     */
    public static int of(Currency currency) {
        return java.util.Currency.getInstance(currency.code).getDefaultFractionDigits();
    }
}
