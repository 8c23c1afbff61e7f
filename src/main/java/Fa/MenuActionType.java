package Fa;

/**
 * The actions that the menu offers.
 */
public enum MenuActionType {
}
