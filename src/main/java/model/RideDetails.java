package model;

import java.util.List;

/**
 * A ride's route: its stops in order.
 */
public final class RideDetails implements java.io.Serializable {
    public final List stops;

    public RideDetails(List stops) {
        this.stops = stops;
    }
}
