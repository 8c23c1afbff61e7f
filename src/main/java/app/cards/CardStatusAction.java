package app.cards;

/**
 * The actions of the card status screen.
 */
public enum CardStatusAction {
}
