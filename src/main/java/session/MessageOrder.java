package session;

import java.util.Comparator;

/**
 * The order of the server's numbered messages: the id of the last one handled, and the order in
 * which the messages of one envelope are handled (null keeps the server's).
 */
public final class MessageOrder {
    public Long lastId;
    public Comparator comparator;
}
