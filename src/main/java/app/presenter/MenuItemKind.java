package app.presenter;

/**
 * How an item of the side menu shows.
 */
public enum MenuItemKind {
    ANIMATED_TEXT
}
