package app.action;

/**
 * The actions of the instant-booking offer screen, sent inside a CUSTOM offer action;
 * SET_CUSTOM_ESTIMATION carries the estimation in milliseconds.
 */
public enum EstimationAction {
    OPEN_CUSTOM_MANUALLY_ESTIMATION_PAGE,
    SET_CUSTOM_ESTIMATION,
    REJECT_OFFER,
    ACCEPT_OFFER,
    BID_OFFER,
    OPEN_CUSTOM_ESTIMATION_PAGE
}
