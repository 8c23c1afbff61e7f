package ui;

/**
 * A list of a screen of which the driver picks one row, as the screen's lookups give it.
 */
public interface ListWidget {
}
