package listing;

/**
 * Fills a list row's views from its item.
 */
public interface ItemBinder {
    void bind(Object item, ItemView view);
}
