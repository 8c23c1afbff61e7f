package sources;

import model.Address;

/**
 * The receipt of one payment, under the payment's address.
 */
public final class ReceiptRecord {
    public final Address address;

    public ReceiptRecord(Address address) {
        this.address = address;
    }
}
