package action;

/**
 * What the driver does on the orders screen; OrdersPresenter dispatches on the ordinal.
 */
public enum OrdersActionType {
    CLOSE,
    TOGGLE_PREORDERS_WHEN_OFFLINE,
    SELECT_JOB_TYPE,
    OPEN_JOB,
    ACCEPT_OFFER,
    DECLINE_OFFER,
    OPEN_HISTORY,
    ADD_TO_CALENDAR
}
