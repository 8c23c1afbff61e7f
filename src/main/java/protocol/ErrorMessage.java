package protocol;

import protocol.Message;

/**
 * An error that the server reports.
 */
public final class ErrorMessage extends Message {
    public int code;
    public String message;

    public ErrorMessage() {
        id = 31;
    }
}
