package app.imagereader;

/**
 * Orders the items of a list; none is set up yet.
 */
public interface Sorter {
}
