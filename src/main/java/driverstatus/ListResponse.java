package driverstatus;

import java.util.List;

import protocol.Message;

/**
 * The server's answer with a list; items is null when the answer carried none.
 */
public final class ListResponse extends Message {
    public final List items;

    public ListResponse(List items) {
        this.items = items;
    }
}
