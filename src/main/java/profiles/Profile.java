package profiles;

/**
 * One of the driver's profiles, known by its id.
 */
public final class Profile {
    public final String id;

    public Profile(String id) {
        this.id = id;
    }
}
