package commands;

/**
 * What the order screen's presenter (app.driver.OrderPresenter) tells its view; StateActionFactory
 * kind 16 pairs one with its value. The NOTIFY_CANCELLATION_* and SET_WORKING ones come from the
 * order's cancellation (app.bridge.DelegatingHandler).
 */
public enum OrderCommand {
    SET_WORKING,
    SET_ORDER_INFO,
    SET_HAS_OTHER_RUNNING_ORDER,
    NOTIFY_ORDER_CANCELLED,
    NOTIFY_ORDER_DISPOSED,
    NOTIFY_STATUS_UPDATE_FAILED,
    NOTIFY_CANCELLATION_ERROR,
    NOTIFY_CANCELLATION_REASON_CUSTOM,
    NOTIFY_CANCELLATION_FEE,
    NOTIFY_MANY_CANCELLATIONS,
    NOTIFY_CANCELLATION_REASON_CHOICE
}
