package catalog;

import java.util.List;

/**
 * The items of one catalog page, in their order.
 */
public final class ItemList {
    public final List items;

    public ItemList(List items) {
        this.items = items;
    }
}
