package app.actions;

/**
 * A choice made in a cancel-order dialog.
 */
public final class CancelOrderRequest {
    public final CancelOrderType type;
    public final Object payload;

    public CancelOrderRequest(CancelOrderType type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
