package app.listing;

/**
 * A list of a screen that shows rows, as the screen's lookups give it.
 */
public interface ListingControl {
}
