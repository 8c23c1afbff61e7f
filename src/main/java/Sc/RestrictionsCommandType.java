package Sc;

/**
 * What a restrictions command tells the view to do.
 */
public enum RestrictionsCommandType {
}
