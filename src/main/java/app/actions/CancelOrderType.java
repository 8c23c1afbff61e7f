package app.actions;

/**
 * Choices of the cancel-order dialogs.
 */
public enum CancelOrderType {
    EXIT,
    DECIDED_NOT_TO_CANCEL_ORDER,
    CANCEL_ORDER_FROM_WARNING
}
