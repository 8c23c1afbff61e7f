package wrappers;

import java.util.Optional;

import model.Currency;

/**
 * Wraps values for the top-up screen's state.
 */
public final class Wrappers {
    private Wrappers() {
    }

    /** The value as an Optional, empty for null. */
    public static Optional wrap(Object value) {
        return Optional.ofNullable(value);
    }

    public static Currency toCurrency(String code) {
        return new Currency(code);
    }
}
