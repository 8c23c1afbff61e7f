package Fa;

/**
 * The menu's options.
 */
public enum MenuOptionType {
}
