package app.wrap;

/**
 * A stored entry that adds nothing beyond passing data to StoredEntry.
 */
public final class WrapperObject extends app.store.StoredEntry {

    public WrapperObject(Object data) {
        super(data);
    }
}
