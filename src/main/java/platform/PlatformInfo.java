package platform;

/**
 * What the app knows of its platform at run time: when it last reached the server.
 */
public final class PlatformInfo {
    private static final PlatformInfo INSTANCE = new PlatformInfo();

    public volatile long lastConnectedAt;

    public static PlatformInfo getInstance() {
        return INSTANCE;
    }
}
