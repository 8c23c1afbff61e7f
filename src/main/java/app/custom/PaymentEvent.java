/*
 * Carries a PaymentEventType and an untyped value, both held by TypedEvent.
 */
package app.custom;

import app.view.TypedEvent;

public final class PaymentEvent extends TypedEvent<PaymentEventType> {

    public PaymentEvent(PaymentEventType type, Object value) {
        super(type, value);
    }
}
