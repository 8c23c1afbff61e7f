package manager;

/**
 * Syncs the app's items with the server through its batch sender.
 */
public final class SyncManager {

    public final Object batchSender;

    public SyncManager(Object batchSender) {
        this.batchSender = batchSender;
    }
}
