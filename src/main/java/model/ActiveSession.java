package model;

/**
 * The signed-in driver as the session knows them: id, full name, the vehicle they drive and the
 * zone they work in.
 */
public final class ActiveSession implements protocol.SessionState {
    public String driverId;
    public String driverFullName;
    public Vehicle vehicle;
    public String zone;
}
