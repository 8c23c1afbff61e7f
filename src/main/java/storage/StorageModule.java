package storage;

/**
 * How the ride session retries requests.
 */
public final class StorageModule {
    /** How many times a failed request is tried again. */
    public final int retries;

    public StorageModule(int retries) {
        this.retries = retries;
    }
}
