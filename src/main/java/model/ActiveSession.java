package model;

/**
 * The signed-in driver as the session knows them: id, full name, licence number and photo (Base64
 * image data), the vehicle they drive and the zone they work in. The work profile edits the name,
 * licence and photo of a copy.
 */
public final class ActiveSession extends state.ScreenState {
    public String driverId;
    /** The session's status as the server gives it. */
    public Object status;
    /** The driver as the channels know them; null until the session knows it. */
    public Address address;
    public String fullName;
    public String license;
    public String avatarData;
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

    /** The driver as the server knows them: a copy without the items that a screen shows. */
    public ActiveSession copy() {
        ActiveSession copy = new ActiveSession();
        copy.driverId = driverId;
        copy.status = status;
        copy.address = address;
        copy.fullName = fullName;
        copy.license = license;
        copy.avatarData = avatarData;
        copy.vehicle = vehicle;
        copy.zone = zone;
        copy.cardId = cardId;
        copy.linkedCard = linkedCard;
        return copy;
    }

    @Override
    public String toString() {
        return "ActiveSession(driverId=" + driverId + ", fullName=" + fullName + ", license=" + license + ", avatarData=" + avatarData
                + ", vehicle=" + vehicle + ", cardId=" + cardId + ")";
    }
}
