package app.data;

/**
 * The store of the driver's saved cards that the payment screen's component provides; the card
 * step of a payment looks in it before asking for a card.
 */
public interface Provider {
}
