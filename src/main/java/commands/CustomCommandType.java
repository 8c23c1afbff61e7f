package commands;

/**
 * The kinds of CustomCommand, the instant-booking screen's commands; SET_CUSTOM_ESTIMATION carries
 * the estimation in milliseconds.
 */
public enum CustomCommandType {
    SET_CUSTOM_ESTIMATION,
    REJECT_OFFER,
    ACCEPT_OFFER,
    BID_OFFER,
    OPEN_CUSTOM_ESTIMATION_PAGE
}
