package domain;

/**
 * The status of a ride. The order of the constants is part of the contract: positions 20, 21 and
 * 24 are those of a ride on its way (started towards the pickup, arrived there, transferring the
 * customer), which RideStatusSets.ordinalFlag and the trip's controller (DriverOnTheWayController)
 * read by position.
 */
public enum ProfileKey {
    SEARCH,
    ASSIGNED,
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
    STARTED,
    ARRIVED,
    PREORDER_EXPIRED,
    PREORDER_STARTED,
    TRANSFERRING
}
