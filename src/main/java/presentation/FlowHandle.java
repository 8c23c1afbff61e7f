package presentation;

/**
 * A screen's presenter as its consumers drive it: commands to its view, and its closing.
 */
public interface FlowHandle {
    void publish(Object type, Object value);

    void trigger(Object type);

    void emit(Object type, Object value);

    void close();

    /** Ends the flow before it is done: it closes. */
    default void cancel() {
        close();
    }
}
