package cardmodel;

/**
 * The brand of a card, as the server names it; no brand is told apart in the app.
 */
public enum CardType {
}
