package payment;

import app.action.TypedPayload;

/**
 * A request of the payment screen to its presenter, with its value.
 */
public final class PaymentAction extends TypedPayload {

    public PaymentAction(PaymentActionType type, Object payload) {
        super(type, payload);
    }
}
