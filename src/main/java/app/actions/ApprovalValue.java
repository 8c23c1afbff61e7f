package app.actions;

/**
 * A custom approval action with its value.
 */
public final class ApprovalValue {
    public final ApprovalType type;
    public final Object payload;

    public ApprovalValue(ApprovalType type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
