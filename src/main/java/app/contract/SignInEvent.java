package app.contract;

import app.actions.PaymentAction;
import app.view.TypedEvent;

/**
 * A command of the payment screen (CombinerFactory kind 17, PaymentPresenter's), with its value.
 */
public final class SignInEvent extends TypedEvent<PaymentAction> {

    public SignInEvent(PaymentAction type, Object value) {
        super(type, value);
    }
}
