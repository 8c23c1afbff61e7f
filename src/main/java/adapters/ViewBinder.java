package adapters;

/**
 * Binds a list item to its row view.
 */
public interface ViewBinder {

    void bind(Object item, ItemView view);
}
