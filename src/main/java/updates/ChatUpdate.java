package updates;

import java.util.List;

import model.Address;

/**
 * The receipts that came for one payment: its address, its details and the receipt's entries.
 */
public final class ChatUpdate {
    public final Address address;
    public final Object details;
    public final List entries;

    public ChatUpdate(Address address, Object details, List entries) {
        this.address = address;
        this.details = details;
        this.entries = entries;
    }
}
