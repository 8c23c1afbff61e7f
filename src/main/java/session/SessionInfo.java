package session;

/**
 * What the session knows of the ride: its address and its entries.
 */
public final class SessionInfo implements java.io.Serializable {
    public model.Address address;
    public final EntryGroup entryGroup = new EntryGroup();

    /** The ride's entries, null until the first. */
    public static final class EntryGroup implements java.io.Serializable {
        public java.util.List<model.Entry> entries;
    }

    /** Whether the driver may chat with the customer in the app. */
    public boolean chatEnabled;
    public final Details details = new Details();

    /** The order's custom integration (null when none): a partner's page with its id. */
    public static final class Details implements java.io.Serializable {
        public Integration integration;
    }

    public static final class Integration implements java.io.Serializable {
        public String id;
    }
}
