package payment;

/**
 * The amount of a top-up in minor units, in the wallet's currency.
 */
public final class TopUpAmount {
    public final long value;
    public final String currency;

    public TopUpAmount(long value, String currency) {
        this.value = value;
        this.currency = currency;
    }
}
