package app.cards;

/**
 * The actions of the card list screen.
 */
public enum CardListAction {
}
