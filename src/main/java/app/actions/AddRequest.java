package app.actions;

/**
 * Asks to add credit or a calendar entry.
 */
public final class AddRequest {
    public final AddAction type;
    public final Object payload;

    public AddRequest(AddAction type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
