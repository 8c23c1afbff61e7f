package adapter;

/**
 * The view of one row of a list, that a binder fills with an item.
 */
public interface ItemView {
}
