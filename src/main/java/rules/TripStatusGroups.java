package rules;

import domain.TripStatus;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * Groups of trip statuses: those in which the cost may still be edited, and those that end a trip.
 */
public final class TripStatusGroups {
    public static final Set<TripStatus> editableStatuses =
            Collections.unmodifiableSet(EnumSet.of(TripStatus.IN_PROGRESS, TripStatus.REVIEW_SUMMARY));
    public static final Set<TripStatus> finishedStatuses =
            Collections.unmodifiableSet(EnumSet.of(TripStatus.COMPLETED, TripStatus.CANCELLED));

    private TripStatusGroups() {
    }
}
