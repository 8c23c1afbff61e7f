package itemlists;

/**
 * Holds the views of one row of an item list.
 */
public interface ItemHolder {
}
