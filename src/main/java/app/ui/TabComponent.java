package app.ui;

/**
 * A tab on a screen.
 */
public interface TabComponent {
}
