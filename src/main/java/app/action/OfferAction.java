package app.action;

/**
 * The actions of the offer screen.
 */
public enum OfferAction {
    ADD_CREDIT_CARD,
    ADD_CREDIT_CARD_CANCELLED,
    CUSTOM,
    EXIT_WITH_OFFER_DISPOSED_CONFIRM
}
