package app.storage;

/**
 * A store of text values by key.
 */
public interface KeyValueStore {

    /**
     * Stores the value under the key, replacing any value stored there before.
     */
    void put(String key, String value);
}
