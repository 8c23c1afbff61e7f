package cards;

import cardmodel.CardStatus;
import cardmodel.CardType;

import model.Address;

/**
 * A card that the driver saved: its id, brand, last digits, expiry, status, whether it can be paid
 * with and the account that it is saved for.
 */
public final class Card {
    public String id;
    public CardType type;
    public String lastDigits;
    public String expiryMonth;
    public String expiryYear;
    public CardStatus status;
    public boolean enabled;
    /** The account that the card is saved for: an address of the card channel's accounts. */
    public Address accountId;
}
