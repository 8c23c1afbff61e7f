package app.cards;

/**
 * The actions of the card screen.
 */
public enum CardAction {
    EXIT,
    PENDING_CARD_AGREED,
    SHOW_APP_SETTINGS
}
