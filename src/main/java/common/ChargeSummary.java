package common;

import java.util.List;

/**
 * The sum of a tariff's charges of one type (minor units) and the charges that it counts.
 */
public final class ChargeSummary {
    public final long total;
    public final List charges;

    public ChargeSummary(long total, List charges) {
        this.total = total;
        this.charges = charges;
    }
}
