package command;

/**
 * What the orders screen's presenter tells its view to do.
 */
public enum OrdersCommand {
    SHOW_JOBS,
    SHOW_PROGRESS,
    SET_FILTER,
    ENABLE_PREORDERS_WHEN_OFFLINE,
    NOTIFY_ORDER_STATUS_UPDATE_FAILED,
    NOTIFY_FUTURE_ORDER_CREATED,
    NOTIFY_SWITCHING_SUBSCRIPTION,
    REQUEST_ADD_CREDIT
}
