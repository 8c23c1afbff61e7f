package app.offers;

/**
 * How an order of the list changed.
 */
public enum ListWin {
    ORDER_MODIFIED,
    UNASSIGNED_BY_DISPATCHER
}
