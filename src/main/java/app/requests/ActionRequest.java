package app.requests;

/**
 * A form dialog action; OBTAIN_IMAGE carries the image source, CUSTOM a custom value.
 */
public final class ActionRequest {
    public final ActionType type;
    public final Object payload;

    public ActionRequest(ActionType type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
