package mapping;

import model.ReportReason;

/**
 * The text that a report reason is sent with: its name, as the server offers it.
 */
public final class Reasons {
    private Reasons() {
    }

    public static String describe(ReportReason reason) {
        return reason.name();
    }
}
