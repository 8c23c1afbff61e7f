package reasons;

import model.ReportReason;

import strings.Strings;

/**
 * The texts of the reasons a driver cancels an order for.
 */
public final class CancelReasonLabels {

    private CancelReasonLabels() {
    }

    /** The reason's text; fallback (or the reason's name when none) for a reason with no text. */
    public static String label(ReportReason reason, String fallback, Strings strings) {
        if (ReportReason.CUSTOM_REASON.equals(reason)) {
            return strings.customCancelReason();
        }
        return fallback != null ? fallback : reason.name();
    }
}
