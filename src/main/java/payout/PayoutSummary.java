package payout;

/**
 * The summary of the driver's payouts, as the server sends it.
 */
public final class PayoutSummary {

    public final Object value;

    public PayoutSummary(Object value) {
        this.value = value;
    }
}
