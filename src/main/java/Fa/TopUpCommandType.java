package Fa;

/**
 * What a top-up command tells the view of the transactions screen to do.
 */
public enum TopUpCommandType {
    SHOW_TRANSACTIONS,
    SHOW_PROGRESS
}
