package se;

/**
 * The signed-in driver as a money transfer names them: their id, their card, and the card linked to
 * the session.
 */
public final class ActiveSession {
    public String driverId;
    public String cardId;
    public Card linkedCard;

    /** A card that a transfer can go to. */
    public static final class Card {
        public String cardId;
    }
}
