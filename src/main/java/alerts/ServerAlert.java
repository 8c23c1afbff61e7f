package alerts;

/**
 * An error that the server reported, to show or act on.
 */
public final class ServerAlert {
    public final int code;
    public final String message;

    public ServerAlert(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ServerAlert{code=" + code + ", message=" + message + "}";
    }
}
