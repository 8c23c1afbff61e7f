package app.action;

/**
 * A running order action that the user asked for, with its payload (null when none).
 */
public final class RunningOrderRequest extends TypedPayload {

    public RunningOrderRequest(RunningOrderAction type, Object payload) {
        super(type, payload);
    }
}
