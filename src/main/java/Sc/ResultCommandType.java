package Sc;

/**
 * What a result command tells the view to do.
 */
public enum ResultCommandType {
}
