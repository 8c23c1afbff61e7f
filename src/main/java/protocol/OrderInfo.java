package protocol;

/**
 * What an offer tells of its order: the fare (minor units, null when not known) in its currency
 * and how it is set, when the driver's wallet shows, and whether the addresses may be shown.
 */
public final class OrderInfo implements java.io.Serializable {
    public Long fare;
    public String fareCurrency;
    public FareType fareType;
    public DisplayMode displayMode;
    public boolean addressesVisible;
}
