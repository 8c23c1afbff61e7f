package Fa;

/**
 * The kinds of information that the menu shows.
 */
public enum MenuInfoType {
}
