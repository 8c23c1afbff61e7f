package app.action;

/**
 * The actions of the feedback screen.
 */
public enum FeedbackAction {
}
