package feedback;

import model.Address;
import model.ReportReason;

import protocol.Message;

/**
 * The driver's report of a ride: why, the details and the driver's comment.
 */
public final class ReportRequest extends Message {
    public final Address ride;
    public final ReportReason reason;
    public final String details;
    public final String comment;

    public ReportRequest(Address ride, ReportReason reason, String details, String comment) {
        this.ride = ride;
        this.reason = reason;
        this.details = details;
        this.comment = comment;
        id = 134;
    }
}
