package app.cards;

/**
 * The actions of the card form screen.
 */
public enum CardFormAction {
}
