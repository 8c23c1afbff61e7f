package model;

/**
 * A currency, named by its ISO 4217 code.
 */
public final class Currency implements java.io.Serializable {

    public static final Currency USD = new Currency("USD");

    public final String code;

    public Currency(String code) {
        this.code = code;
    }

    /** An amount in this currency, given in its minor units. */
    public Money amountOf(int minorUnits) {
        return new Money(minorUnits, this);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Currency && ((Currency) other).code.equals(code);
    }

    @Override
    public int hashCode() {
        return code.hashCode();
    }

    @Override
    public String toString() {
        return code;
    }
}
