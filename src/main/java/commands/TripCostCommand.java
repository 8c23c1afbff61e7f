package commands;

/**
 * What the trip cost presenter tells its view; each command has its value.
 */
public enum TripCostCommand {
    SHOW_COSTS,
    SHOW_TOTAL,
    SHOW_EXTRA_COST,
    SHOW_STATUS,
    SHOW_SETTINGS,
    SHOW_PAYMENT,
    SHOW_AMOUNT_ERROR,
    SHOW_LOADING,
    ENABLE_ACTIONS,
    ALLOW_CHANGE_TOTAL_COST,
    CLOSE
}
