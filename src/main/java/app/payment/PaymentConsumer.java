/*
 * Pushes each value it receives into the holder's payment subject, whatever its kind.
 */
package app.payment;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Kind 1: hands the session's payment to the holder.
 */
public final class PaymentConsumer implements Consumer<Object> {
    public final PaymentHolder holder;
    public final int kind;

    public PaymentConsumer(PaymentHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void accept(Object payment) {
        // Once this runs the subject has a value, so a PaymentPredicate of kind 1 on the same
        // holder stops passing.
        holder.payment.onNext(payment);
    }
}
