package search;

import location.Address;

/**
 * A search result: the address found.
 */
public final class SearchResult {
    public final Address address;

    public SearchResult(Address address) {
        this.address = address;
    }
}
