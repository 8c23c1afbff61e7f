package domain;

import java.util.List;

import model.WalletBalance;

/**
 * The parts of a trip's cost. A missing part is null.
 */
public final class CostBreakdown {
    public WalletBalance tripCost;
    public WalletBalance baseFare;
    public WalletBalance extraCost;
    public WalletBalance adjustment;
    public List<WalletBalance> extraFees;

    /** The trip cost plus the extra cost, in minor units; a missing part counts as 0. */
    public long total() {
        long total = 0L;
        if (tripCost != null && tripCost.amount != null) {
            total += tripCost.amount;
        }
        if (extraCost != null && extraCost.amount != null) {
            total += extraCost.amount;
        }
        return total;
    }
}
