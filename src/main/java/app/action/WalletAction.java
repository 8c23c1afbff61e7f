package app.action;

/**
 * The actions of the wallet screen.
 */
public enum WalletAction {
    CLOSE_WALLET_PAYMENT_PROCESSING_DIALOG
}
