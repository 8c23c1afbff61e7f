package session;

/**
 * What the session knows of the ride: its address and its entries.
 */
public final class SessionInfo {
    public model.Address address;
    public final EntryGroup entryGroup = new EntryGroup();

    /** The ride's entries, null until the first. */
    public static final class EntryGroup {
        public java.util.List<model.Entry> entries;
    }
}
