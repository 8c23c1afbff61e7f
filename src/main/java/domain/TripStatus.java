package domain;

/**
 * The stages of a trip.
 */
public enum TripStatus {
    IN_PROGRESS,
    REVIEW_SUMMARY,
    COMPLETED,
    CANCELLED
}
