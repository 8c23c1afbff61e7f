package providers;

/**
 * Something known by an id.
 */
public class IdHolder {
    public final Object id;

    public IdHolder(Object id) {
        this.id = id;
    }
}
