package offer;

/**
 * An offer of a payout to the driver.
 */
public final class Offer {
    /** A locked offer cannot be paid out. */
    public boolean locked;
}
