package app.checkout;

import app.flow.FlowEvent;

/**
 * An event of the payment screen with its payload (null when none).
 */
public final class PaymentEvent extends FlowEvent {

    public PaymentEvent(PaymentEventKind type, Object payload) {
        super(type, payload);
    }
}
