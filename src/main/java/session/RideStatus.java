package session;

/**
 * What a ride's status shows: the bike's unit and helmet, the battery's change, whether the
 * session is paused and whether the location changed.
 */
public final class RideStatus {
    public final Object bikeUnit;
    public final Object helmet;
    public final double batteryDelta;
    public final Object paused;
    public final boolean locationChange;

    public RideStatus(Object bikeUnit, Object helmet, double batteryDelta, Object paused, boolean locationChange) {
        this.bikeUnit = bikeUnit;
        this.helmet = helmet;
        this.batteryDelta = batteryDelta;
        this.paused = paused;
        this.locationChange = locationChange;
    }
}
