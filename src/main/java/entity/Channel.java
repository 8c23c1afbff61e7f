package entity;

/**
 * A channel of the service that the driver may work in.
 */
public final class Channel implements java.io.Serializable {
    public final String id;
    public final String name;

    public Channel(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
