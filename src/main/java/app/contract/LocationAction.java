package app.contract;

/**
 * The kinds of LocationEvent, which CombinerFactory pairs with a value: the jobs history's
 * commands.
 */
public enum LocationAction {
    SHOW_JOBS,
    SHOW_NO_ORDERS,
    SHOW_PROGRESS
}
