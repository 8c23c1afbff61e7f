package app.cards;

/**
 * The actions of the card check screen.
 */
public enum CardCheckAction {
}
