package wallet.topup;

import flowcallbacks.AccountPaymentCall;

import java.util.Optional;

import sa.ChatRequest;

import ub.ScreenContext;

/**
 * The step of a top-up paid by a code (flowcallbacks.AccountPaymentCall: Pix or Fawry): the
 * payment is made at the pay gate, and the screen shows its code and amount (the flow itself is
 * sent each time) until the top-up server tells how the top-up ended. model: that end
 * (result.TopUpResult), as app.factory.MappingFunction 21 and 23 read it; empty until then, and
 * when the driver leaves or the payment can't be made.
 */
public final class ScreenModel extends PaymentStep {
    public final AccountPaymentCall call;
    public Optional<Object> model = Optional.empty();
    /** The payment at the pay gate, with its code; null while it is made. */
    public ChatRequest payment;

    public ScreenModel(ScreenContext context, AccountPaymentCall call) {
        super(context, call.reference);
        this.call = call;
        send(this);
        waits.add(call.payment.subscribe(made -> {
            payment = (ChatRequest) made;
            send(this);
        }, this::onAction));
    }

    @Override
    protected void ended(Object outcome) {
        model = Optional.of(outcome);
    }
}
