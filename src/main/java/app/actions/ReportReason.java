package app.actions;

/**
 * Why a payment is reported.
 */
public enum ReportReason {
    WRONG_TOTAL
}
