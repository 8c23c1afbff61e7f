package r8;

/**
 * The driver's balance: an amount in minor units and its currency code.
 */
public final class VirtualMoney {
    public final long amount;
    public final String currency;

    public VirtualMoney(long amount, String currency) {
        this.amount = amount;
        this.currency = currency;
    }
}
