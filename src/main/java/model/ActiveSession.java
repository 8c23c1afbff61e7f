package model;

/**
 * The signed-in driver as the session knows them: id, full name, the vehicle they drive and the
 * zone they work in.
 */
public final class ActiveSession implements protocol.SessionState, java.io.Serializable {
    public String driverId;
    /** The session's status as the server gives it. */
    public Object status;
    /** The driver as the channels know them; null until the session knows it. */
    public Address address;
    public String driverFullName;
    public Vehicle vehicle;
    public session.WorkingZone zone;
    /** The card that money transfers to the driver go to. */
    public String cardId;
    /** The card linked to the session; its id is the other target of a transfer. */
    public Card linkedCard;

    /** A card that a transfer can go to. */
    public static final class Card {
        public String cardId;
    }
}
