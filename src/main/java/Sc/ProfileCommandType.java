package Sc;

/**
 * What a profile command tells the view to do.
 */
public enum ProfileCommandType {
    SHOW_PROGRESS
}
