package command;

/**
 * What an offer screen's presenter asks its view to show in a dialog or a hint.
 */
public enum DialogCommand {
    SET_OFFER_OUTSIDE_WORKING_RADIUS,
    SHOW_SELECT_TIME_DIALOG
}
