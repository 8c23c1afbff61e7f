package billing;

/**
 * The outcome of deleting a saved card. Several results fold into one: the first ERROR or
 * CARD_HAS_ACTIVE_PAYMENTS decides, and OK only when every card was deleted.
 */
public enum DeleteCardResult {
    ERROR,
    OK,
    CARD_HAS_ACTIVE_PAYMENTS
}
