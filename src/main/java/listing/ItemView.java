package listing;

/**
 * The views of one row of a list, as its binder fills them.
 */
public interface ItemView {
}
