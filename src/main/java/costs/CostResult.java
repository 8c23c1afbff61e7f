package costs;

import payments.WalletBalance;

/**
 * A ride's cost and the price multiplier that it was worked out with.
 */
public final class CostResult {
    public final WalletBalance price;
    public final double multiplier;

    public CostResult(WalletBalance price, double multiplier) {
        this.price = price;
        this.multiplier = multiplier;
    }
}
