package app.cards;

/**
 * The actions of the card menu screen.
 */
public enum CardMenuAction {
}
