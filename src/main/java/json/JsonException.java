package json;

/**
 * A value that could not be written as JSON.
 */
public final class JsonException extends Exception {

    public JsonException(Throwable cause) {
        super(cause);
    }
}
