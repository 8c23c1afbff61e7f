package app.presenter;

/**
 * Which amount the trip cost screen edits: the trip cost, the extra cost, or none.
 */
public enum CostMode {
    TRIP_COST,
    EXTRA_COST,
    VIEW_ONLY
}
