package requests;

import java.util.Map;

/**
 * A request shared by its subscribers; the owner keeps the active ones by key.
 */
public final class SharedRequest {
    public final Owner owner;
    public final Object key;

    public SharedRequest(Owner owner, Object key) {
        this.owner = owner;
        this.key = key;
    }

    /** Where the active shared requests are kept. */
    public static final class Owner {
        public final Map<Object, Object> active = new java.util.concurrent.ConcurrentHashMap<>();
    }
}
