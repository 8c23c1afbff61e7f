package chat;

import java.util.List;

/**
 * One page of the wallet's transactions as the server sends it: the page's id and its entries.
 */
public final class ChatUpdate {
    public final String id;
    public final List entries;

    public ChatUpdate(String id, List entries) {
        this.id = id;
        this.entries = entries;
    }
}
