package entity;

import java.util.List;

/**
 * The driver's profile on the dispatch server: the channels, the credit rules and which map
 * controls the driver may use (null counts as not available). The server sends it as the driver's
 * settings and profile (app.entity.DriverSettings, model.DriverProfile).
 */
public class Profile extends protocol.Message {
    public List<Channel> channels;
    /** The balance (minor units) below which the driver is asked to add credit. */
    public long minBalance;
    public boolean creditAllowed;
    public Boolean driversControlAvailable;
    public Boolean heatmapAvailable;
}
