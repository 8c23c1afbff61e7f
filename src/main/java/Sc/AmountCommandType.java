package Sc;

/**
 * What a amount command tells the view to do.
 */
public enum AmountCommandType {
}
