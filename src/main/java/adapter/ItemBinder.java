package adapter;

/**
 * Fills a row's view with its item.
 */
public interface ItemBinder {

    void bindItem(Object item, ItemView view);
}
