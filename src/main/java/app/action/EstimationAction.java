package app.action;

/**
 * The actions of the estimation screen.
 */
public enum EstimationAction {
    OPEN_CUSTOM_MANUALLY_ESTIMATION_PAGE
}
