package app.action;

/**
 * The actions of the order screen.
 */
public enum OrderAction {
}
