package adapters;

/**
 * A row view of a list that an item is bound to.
 */
public interface ItemView {
}
