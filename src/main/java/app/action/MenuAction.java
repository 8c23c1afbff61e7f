package app.action;

/**
 * The actions of the menu screen.
 */
public enum MenuAction {
}
