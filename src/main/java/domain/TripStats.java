package domain;

/**
 * Running totals of the driver's trips in two groups, each with a summed value and a summed
 * amount.
 */
public final class TripStats {
    public float primaryValue;
    public long primaryTotal;
    public float secondaryValue;
    public long secondaryTotal;
}
