package entries;

import model.Address;

/**
 * What a stored payment entry is kept under: the address of its payment, its two values, and the
 * address of the account that it targets.
 */
public class EntryKey {
    public final Address address;
    public final String first;
    public final String second;
    public final Address target;

    public EntryKey(Address address, String first, String second, Address target) {
        this.address = address;
        this.first = first;
        this.second = second;
        this.target = target;
    }
}
