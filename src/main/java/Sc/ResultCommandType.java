package Sc;

/**
 * What a result command tells the view of the exit screen to do.
 */
public enum ResultCommandType {
    SHOW_SUBSCRIPTION_INFO
}
