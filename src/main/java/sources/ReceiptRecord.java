package sources;

import java.util.List;

import model.Address;

/**
 * The receipt of one payment, under the payment's address: its details and its entries.
 */
public final class ReceiptRecord {
    public final Address address;
    public final Object details;
    public List entries;

    public ReceiptRecord(Address address, Object details, List entries) {
        this.address = address;
        this.details = details;
        this.entries = entries;
    }
}
