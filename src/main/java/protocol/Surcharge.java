package protocol;

/**
 * An extra charge on an order, in minor units.
 */
public final class Surcharge {
    public long amount;
}
