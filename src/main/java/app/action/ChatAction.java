package app.action;

/**
 * The actions of the chat screen.
 */
public enum ChatAction {
}
