package app.checkout;

/**
 * How the passenger chose to pay. PaymentPresenter picks the text and the icon by ordinal.
 */
public enum PaymentOption {
    CARD,
    SAVED_CARD,
    CASH,
    CORPORATE,
    ONLINE_CARD,
    TERMINAL,
    WALLET
}
