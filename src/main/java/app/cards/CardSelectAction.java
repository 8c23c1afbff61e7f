package app.cards;

/**
 * The actions of the card selection screen.
 */
public enum CardSelectAction {
}
