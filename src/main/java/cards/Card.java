package cards;

import cardmodel.CardStatus;
import cardmodel.CardType;

/**
 * A card that the driver saved: its id, brand, last digits, expiry, status and whether it can be
 * paid with.
 */
public final class Card {
    public String id;
    public CardType type;
    public String lastDigits;
    public String expiryMonth;
    public String expiryYear;
    public CardStatus status;
    public boolean enabled;
}
