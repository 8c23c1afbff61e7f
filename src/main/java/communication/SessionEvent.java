package communication;

import domain.TripDetails;
import domain.TripStatus;

/**
 * A trip as the session reports it: its status, its details and its assignment.
 */
public final class SessionEvent {
    public TripStatus status;
    public TripDetails details;
    public Object assignment;

    public TripStatus getStatus() {
        return status;
    }

    public TripDetails getDetails() {
        return details;
    }
}
