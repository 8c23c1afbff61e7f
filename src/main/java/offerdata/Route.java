package offerdata;

/**
 * An offer's route as its screen shows it: in how many minutes the pickup is (null: now), how far
 * the driver is from it in metres (null when not known), and the point where the ride ends.
 */
public final class Route {
    public Long pickupTime;
    public Long pickupDistance;
    public Object destination;
}
