package features;

/**
 * Changes the user's other addresses through the client (a network.ApiClient).
 */
public final class SettingsUpdater {
    public final Object client;

    public SettingsUpdater(Object client) {
        this.client = client;
    }
}
