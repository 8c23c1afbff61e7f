package messages;

import model.Address;

import protocol.Message;

/**
 * A search on the server: near whose address, by name and type, which page.
 */
public final class SearchRequest extends Message {
    public Address address;
    public String name;
    public String type;
    public int limit;
    public int offset;

    public SearchRequest() {
        id = 130;
    }
}
