package store;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collection;
import java.util.HashMap;

import model.Item;

/**
 * The items that the app keeps and syncs.
 */
public final class ItemStore {
    /** Where the items' contents come from. */
    public interface Repository {
        /** The items with their contents, as they are now and after each change. */
        Observable observe(Collection items);
    }

    /** The items, by id. */
    public final HashMap<String, Item> items = new HashMap<>();
    public final Repository repository;

    public ItemStore(Repository repository) {
        this.repository = repository;
    }
}
