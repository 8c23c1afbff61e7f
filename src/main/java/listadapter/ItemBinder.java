package listadapter;

import itemlists.ItemHolder;

/**
 * Shows a list's item in an item row.
 */
public interface ItemBinder {

    void bindItem(Object item, ItemHolder holder);
}
