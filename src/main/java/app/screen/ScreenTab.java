/*
 * Four constants naming the screen's tabs; declaration order sets each ordinal.
 */
package app.screen;

public enum ScreenTab {
    PAYMENT_METHODS,
    PAYOUT,
    PAYOUT_STRIPE,
    TRANSACTION_HISTORY,
}
