package se;

/**
 * The channel that the driver's account is contacted through, named by its id.
 */
public final class ContactChannel implements java.io.Serializable {
    public final String id;

    public ContactChannel(String id) {
        this.id = id;
    }
}
