package reports;

import messages.ItemRef;

import model.ReportReason;

/**
 * A ride report being written: its reason and details, what it is about, the driver's comment
 * and whether the driver confirmed what it is about.
 */
public final class FeedbackDraft {
    public final String details;
    public final ReportReason reason;
    public ItemRef target;
    public String comment;
    public boolean confirmed;

    public FeedbackDraft(String details, ReportReason reason) {
        this.details = details;
        this.reason = reason;
    }
}
