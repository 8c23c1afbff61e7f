package protocol;

/**
 * A message that the dispatch server and the app exchange.
 */
public abstract class Message implements java.io.Serializable {
    /** The kind of message on the wire; each message class sets its own. */
    public int id;

    public int getId() {
        return id;
    }

    /** Whether the message's kind is set; a message without one can't be handled. */
    public boolean isInitialized() {
        return id != 0;
    }
}
