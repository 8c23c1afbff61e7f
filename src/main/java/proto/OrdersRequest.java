package proto;

import java.util.List;

import protocol.Message;

/**
 * Asks the server for a page of the driver's jobs (the orders list and the history show them) before
 * a cursor (-1: the latest page).
 */
public final class OrdersRequest extends Message {
    /** The server's answer: the page's jobs (session.SessionEvent) and the cursor of the next page. */
    public static final class Page extends Message {
        public List jobs;
        public long cursor;
    }

    public long cursor;
}
