package stored;

/**
 * A value kept in one of the app's stores, such as a saved card.
 */
public class StoredEntry {

    public final Object value;

    public StoredEntry(Object value) {
        this.value = value;
    }
}
