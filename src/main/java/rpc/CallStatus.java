package rpc;

/**
 * How a call ended: its code, with a description where there is one.
 */
public final class CallStatus {
    public static final CallStatus DEADLINE_EXCEEDED = new CallStatus(StatusCode.DEADLINE_EXCEEDED, null);

    public final StatusCode code;
    public final String description;

    public CallStatus(StatusCode code, String description) {
        this.code = code;
        this.description = description;
    }

    public CallStatus withDescription(String description) {
        return new CallStatus(code, description);
    }
}
