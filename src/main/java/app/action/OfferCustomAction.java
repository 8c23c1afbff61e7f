package app.action;

/**
 * The actions of the custom offer screen.
 */
public enum OfferCustomAction {
}
