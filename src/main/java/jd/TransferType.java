package jd;

/**
 * Which card a money transfer goes to: the driver's own card, or the card linked to the session.
 */
public enum TransferType {
    OWN_CARD,
    LINKED_CARD
}
