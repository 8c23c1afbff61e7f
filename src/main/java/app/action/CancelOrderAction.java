package app.action;

/**
 * The actions of the cancel-order screen.
 */
public enum CancelOrderAction {
    CANCEL_ORDER_FROM_WARNING,
    CANCEL_ORDER_WITH_CUSTOM_REASON,
    CANCEL_ORDER_WITH_REASON,
    DECIDED_NOT_TO_CANCEL_ORDER,
    EXIT
}
