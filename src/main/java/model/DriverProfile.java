package model;

import protocol.Message;

import java.util.ArrayList;
import java.util.List;


/**
 * The signed-in driver's profile: the tariffs offered, the permissions, and the last location the
 * server knows.
 */
public final class DriverProfile extends app.config.FareConfig {
    public ArrayList tariffs;
    /** Epoch milliseconds of the last location the server has; 0 when none. */
    public long lastLocationTime;
    public List permissions;
    public ConfigSnapshot location;
    /** The channels the driver may work in. */
    public ArrayList availableChannels;
    public boolean subscriptionEnabled;
    /** The name of the company that the driver works for. */
    public String name;
    /** The company's contact that the driver can get in touch with; null when it gives none. */
    public entity.Contact contact;
    /** The phones that the driver's SOS calls; null when there are none. */
    public ArrayList<String> sosPhones;

    public DriverProfile() {
        id = 405;
    }
}
