package entity;

/**
 * The status of a driver's order, from assignment to its end.
 */
public enum OrderStatus {
    NEW,
    ASSIGNED,
    TRANSFERRING,
    STARTED,
    REVIEW_SUMMARY,
    FINISHED_UNPAID,
    COMPLETED,
    CANCELLED,
    CANCELLED_BY_DISPATCHER,
    CANCELLED_DECIDED_NOT_TO_GO
}
