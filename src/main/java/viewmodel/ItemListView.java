package viewmodel;

import itemlists.ItemListAdapter;

/**
 * A view that shows the rows of an item list, rebuilt from its adapter.
 */
public interface ItemListView {

    void rebuild();

    void setListAdapter(ItemListAdapter adapter);
}
