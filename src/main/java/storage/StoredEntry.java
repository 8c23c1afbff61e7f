package storage;

/**
 * An entry kept in one of the app's stores.
 */
public class StoredEntry {

    public final Object value;

    public StoredEntry(Object value) {
        this.value = value;
    }
}
