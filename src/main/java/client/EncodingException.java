package client;

/**
 * A request body that cannot be written as form fields.
 */
public final class EncodingException extends RuntimeException {
    public final int kind;

    public EncodingException(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
