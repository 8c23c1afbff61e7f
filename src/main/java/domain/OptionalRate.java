package domain;

/**
 * A rate that replaces the tariff's base values; with fixedPrice the ride's price is fixed.
 */
public final class OptionalRate {
    public long baseCharge;
    public long baseTime;
    public long baseDistance;
    public boolean fixedPrice;
}
