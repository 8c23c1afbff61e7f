package Fa;

/**
 * The actions of a top-up.
 */
public enum TopUpAction {
}
