package binding;

import adapters.ItemView;

/**
 * Shows one item of a list in its row view.
 */
public interface ItemBinder {

    void bindTo(Object item, ItemView view);
}
