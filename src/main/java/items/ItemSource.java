package items;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collection;

import model.Item;

/**
 * Where a list's items come from.
 */
public interface ItemSource {
    /** The items as they are now and after each change. */
    Observable observeItems();

    Collection items();

    /** Null when no item has the path. */
    Item item(String path);
}
