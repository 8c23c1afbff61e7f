package settings;

/**
 * What came of accepting an offer: the server's answer to the acceptance.
 */
public final class StatusEvent extends protocol.Message {
    public enum Kind {
        ACCEPTED,
        ORDER_STATUS_UPDATE_FAILED,
        CREDIT_REQUIRED,
        SWITCHING_SUBSCRIPTION
    }

    public final Kind kind;
    /** The kind, as the offer screen names it. */
    public final Kind type;

    public StatusEvent(Kind kind) {
        this.kind = kind;
        this.type = kind;
    }
}
