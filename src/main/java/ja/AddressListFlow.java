package ja;

import calls.PaymentCall;

import java.util.Optional;

import Kd.PaymentStatus;

import ub.ScreenContext;

import wallet.topup.PaymentStep;

/**
 * The step of a mobile-money top-up (calls.PaymentCall) while the driver approves its payment on
 * the phone: the screen shows the payment pending until the top-up server tells how the top-up
 * ended. addresses: that end (result.TopUpResult), as app.factory.MappingFunction 22 reads it;
 * empty until then, and when the driver leaves.
 */
public final class AddressListFlow extends PaymentStep {
    public final PaymentCall call;
    public Optional<Object> addresses = Optional.empty();

    public AddressListFlow(ScreenContext context, PaymentCall call) {
        super(context, call.reference);
        this.call = call;
        send(PaymentStatus.PENDING);
    }

    @Override
    protected void ended(Object outcome) {
        addresses = Optional.of(outcome);
    }
}
