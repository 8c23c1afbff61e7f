/*
 * Keeps an amount as a whole count of minor units with its currency; two values are equal only
 * when both amount and currency match, and hashCode uses the same two fields.
 */
package model;

/**
 * An amount in the currency's minor units, e.g. cents.
 */
public final class Money {

    public final long amount;
    public final Currency currency;

    public Money(long amount, Currency currency) {
        this.amount = amount;
        this.currency = currency;
    }

    /** Nothing, in the currency. */
    public static Money from(Currency currency) {
        // Zero minor units, so toString shows it as "0 " followed by the currency.
        return new Money(0, currency);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Money && ((Money) other).amount == amount
                && java.util.Objects.equals(((Money) other).currency, currency);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(amount) * 31 + java.util.Objects.hashCode(currency);
    }

    @Override
    public String toString() {
        return amount + " " + currency;
    }
}
