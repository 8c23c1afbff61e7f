package model;

/**
 * The server's answer to a refresh, carrying the refreshed payload.
 */
public final class RefreshResponse extends protocol.Message {

    public final Object payload;

    public RefreshResponse(Object payload) {
        this.payload = payload;
        id = 105;
    }
}
