package domain;

/**
 * A reference to a profile, by its key.
 */
public final class ProfileRecord {
    public final String key;

    public ProfileRecord(String key) {
        this.key = key;
    }
}
