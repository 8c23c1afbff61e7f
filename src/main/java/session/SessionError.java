package session;

/**
 * A failed exchange with the dispatch server. Codes: 1 the connection was lost, 2 there is no
 * connection, 3 the session was reset before the answer came, 4 the server refused the request.
 */
public final class SessionError extends Exception {
    public final int code;

    public SessionError(int code) {
        super("Session error " + code);
        this.code = code;
    }

    /** The code of a SessionError, -1 for any other error. */
    public static int codeOf(Throwable error) {
        return error instanceof SessionError ? ((SessionError) error).code : -1;
    }
}
