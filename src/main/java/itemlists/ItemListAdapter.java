package itemlists;

/**
 * Gives an item list its rows: how many there are, and the binding of each row's holder.
 */
public interface ItemListAdapter {

    int itemCount();

    void bind(ItemPosition position, ItemHolder holder);
}
