package features;

/**
 * Changes the user's primary address through the client (a network.ApiClient).
 */
public final class ProfileUpdater {
    public final Object client;

    public ProfileUpdater(Object client) {
        this.client = client;
    }
}
