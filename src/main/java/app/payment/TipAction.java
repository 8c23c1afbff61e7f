package app.payment;

/**
 * The actions of the tip screen.
 */
public enum TipAction {
}
