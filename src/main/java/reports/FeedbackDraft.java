package reports;

import model.WalletBalance;

import model.ReportReason;

/**
 * A ride report being written: its reason and details, what it costs the driver (the fee, null
 * when none), the driver's comment and whether the driver confirmed the fee.
 */
public final class FeedbackDraft {
    public final String details;
    public final ReportReason reason;
    public WalletBalance target;
    public String comment;
    public boolean confirmed;

    public FeedbackDraft(String details, ReportReason reason) {
        this.details = details;
        this.reason = reason;
    }
}
