package app.events;

/**
 * What the driver does on the payment screen: close it, top up the balance, send money to another
 * driver, open a tab, or the payment being processed has finished.
 */
public enum PaymentEventType {
    CLOSE,
    TOP_UP,
    TRANSFER,
    OPEN_TAB,
    PAYMENT_PROCESSED
}
