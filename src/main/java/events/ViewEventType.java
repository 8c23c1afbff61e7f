package events;

/**
 * What the driver does on the wallet top-up screen: close it, enter the card's CVV, confirm, open
 * the payment page of a wallet, or close that page's dialog.
 */
public enum ViewEventType {
    CLOSE,
    SET_CVV,
    CONFIRM,
    OPEN_PAGE,
    PAGE_DIALOG_CLOSED
}
