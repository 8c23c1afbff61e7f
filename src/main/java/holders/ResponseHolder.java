package holders;

/**
 * Holds a server's response.
 */
public final class ResponseHolder {
    public final Object response;

    public ResponseHolder(Object response) {
        this.response = response;
    }
}
