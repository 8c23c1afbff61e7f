package search;

import model.Address;

/**
 * What to search: near whose address, by name and type, which page.
 */
public final class SearchParams {
    public final Address address;
    public final String name;
    public final String type;
    public final int limit;
    public final int offset;

    public SearchParams(Address address, String name, String type, int limit, int offset) {
        this.address = address;
        this.name = name;
        this.type = type;
        this.limit = limit;
        this.offset = offset;
    }
}
