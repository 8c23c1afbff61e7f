package app.captcha;

/**
 * Values of the remote configuration, by key.
 */
public interface RemoteValues {
    /** The value of the key, null when the configuration has none. */
    String getString(String key);
}
