package statuses;

import app.contract.StatusAction;

import domain.ProfileKey;

/** The status that each step the driver takes an order through leads to. */
public final class StatusActions {
    private StatusActions() {
    }

    /** Null for no action. */
    public static ProfileKey statusFor(StatusAction action) {
        if (action == null) {
            return null;
        }
        switch (action) {
            case ARRIVE:
                return ProfileKey.ARRIVED;
            case START_TRIP:
                return ProfileKey.STARTED;
            case TRANSFER:
                return ProfileKey.TRANSFERRING;
            case CANCEL:
                return ProfileKey.CANCELLED_BY_DRIVER;
            default:
                return ProfileKey.REVIEW_SUMMARY;
        }
    }
}
