/*
 * Payment choices the screen can send: paying with or without change, reporting, exiting, and
 * confirming totals, cash or terminal.
 */
package app.action;

/**
 * The actions of the payment screen.
 */
public enum PaymentAction {
    PAYMENT_WITHOUT_CHANGE,
    PAYMENT_WITH_CHANGE,
    REPORT,
    EXIT,
    REPORT_ISSUE,
    SELECT_TOTAL_AMOUNT,
    SELECT_EXTRA_AMOUNT,
    CONFIRM_TOTAL,
    CONFIRM_CASH_PAYMENT,
    CONFIRM_TERMINAL_PAYMENT,
    SHOW_EXTENDED_DETAILS
}
