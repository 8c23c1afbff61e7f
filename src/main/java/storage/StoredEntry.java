package storage;

/**
 * An entry kept in one of the app's stores.
 */
public class StoredEntry {

    public final Object key;

    public StoredEntry(Object key) {
        this.key = key;
    }
}
