package Sc;

/**
 * What a dialog command tells the view to do.
 */
public enum DialogCommandType {
}
