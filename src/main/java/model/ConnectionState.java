package model;

/**
 * The state of the bike that a session rides: its unit, helmet, the change of its battery charge
 * and whether its location changed.
 */
public final class ConnectionState {
    public final Object bikeUnit;
    public final Object helmet;
    public final double batteryDelta;
    public final boolean locationChange;

    public ConnectionState(Object bikeUnit, Object helmet, double batteryDelta, boolean locationChange) {
        this.bikeUnit = bikeUnit;
        this.helmet = helmet;
        this.batteryDelta = batteryDelta;
        this.locationChange = locationChange;
    }
}
