package payload;

/**
 * Names the kind of payload that a handler reads from its messages.
 */
public final class PayloadSpec {

    public final Class<? extends Payload> type;

    public PayloadSpec(Class<? extends Payload> type) {
        this.type = type;
    }
}
