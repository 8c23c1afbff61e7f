package Fa;

/**
 * What a top-up command tells the view to do.
 */
public enum TopUpCommandType {
}
