package Sc;

/**
 * What a progress command tells the view to do.
 */
public enum ProgressCommandType {
}
