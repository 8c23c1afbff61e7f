package app.ui;

/**
 * A list on a screen.
 */
public interface ListComponent {
}
