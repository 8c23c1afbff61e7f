package Sc;

/**
 * What a card command tells the view to do.
 */
public enum CardCommandType {
}
