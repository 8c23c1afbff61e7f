package app.entries;

/**
 * What a ride's selection holds when the driver picked one of its entries: the entry, null when
 * the holder has none.
 */
public final class AddressEntryHolder {
    public final AddressEntry entry;

    public AddressEntryHolder(AddressEntry entry) {
        this.entry = entry;
    }
}
