package payout;

/**
 * One of the driver's payout accounts, by id.
 */
public final class Location {
    public String id;
    public PayoutKind kind;
}
