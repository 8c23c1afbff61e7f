package domain;

/**
 * The status of a ride. The order of the constants is part of the contract: RideStatusSets reads
 * positions 20, 21 and 24, the pre-order statuses that move a ride's step index.
 */
public enum ProfileKey {
    SEARCH,
    ASSIGNED,
    ARRIVED,
    STARTED,
    TRANSFERRING,
    REVIEW_SUMMARY,
    PAYMENT,
    FINISHED_PAID,
    FINISHED_UNPAID,
    CANCELLED_BY_DRIVER,
    CANCELLED_NO_PASSENGER,
    CANCELLED_DRIVER_OFFLINE,
    CANCELLED_SEARCH_EXCEEDED,
    CANCELLED_EXPIRED,
    CANCELLED_BY_SYSTEM,
    CANCELLED_DECIDED_NOT_TO_GO,
    CANCELLED_NO_TAXI,
    CANCELLED_BY_DISPATCHER,
    PREORDER_SEARCH,
    PREORDER_ASSIGNED,
    PREORDER_CONFIRMED,
    PREORDER_ON_THE_WAY,
    PREORDER_CANCELLED,
    PREORDER_EXPIRED,
    PREORDER_STARTED
}
