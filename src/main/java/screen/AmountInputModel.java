package screen;

import java.util.Optional;

import model.Currency;

/**
 * The model of an amount field, in its currency.
 */
public final class AmountInputModel {

    public final Currency currency;

    public AmountInputModel(Currency currency) {
        this.currency = currency;
    }

    /**
     * The field's text, or null when it holds none.
     */
    public static String textOf(Optional<?> text) {
        return (String) text.orElse(null);
    }
}
