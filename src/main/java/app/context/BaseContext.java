package app.context;

/**
 * A context in a chain; each one knows the context it was made from, null for the root.
 */
public class BaseContext {

    public final BaseContext parent;

    public BaseContext(BaseContext parent) {
        this.parent = parent;
    }
}
