package app.action;

/**
 * The actions of the running order screen.
 */
public enum RunningOrderAction {
    ADD_CREDIT,
    ADD_ORDER_TO_CALENDAR,
    BACKGROUND_RESTRICTIONS_RESOLVE_AGREED,
    CANCEL_RUNNING_ORDER,
    ENABLE_PUSH_NOTIFICATIONS
}
