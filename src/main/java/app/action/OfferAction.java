package app.action;

/**
 * The actions of the offer screen: its exit and the user's interaction with it, the credit-card
 * and exit dialogs' answers, and CUSTOM, which carries a screen's own action (an
 * EstimationActionRequest of the instant-booking screen).
 */
public enum OfferAction {
    ADD_CREDIT_CARD,
    ADD_CREDIT_CARD_CANCELLED,
    CUSTOM,
    EXIT_WITH_OFFER_DISPOSED_CONFIRM,
    EXIT,
    USER_INTERACTED_WITH_APP
}
