package fields;

/**
 * What the server said about a refused field: its own message, or null when it gave none.
 */
public final class FieldValue {
    public final String message;

    public FieldValue(String message) {
        this.message = message;
    }
}
