package app.action;

/**
 * Why a payment is reported.
 */
public enum ReportReason {
    NO_FUNDS,
    WRONG_TOTAL
}
