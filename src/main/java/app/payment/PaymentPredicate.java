package app.payment;

import io.reactivex.rxjava3.functions.Predicate;

import model.ActiveSession;

/**
 * Kind 0 passes a session state of a signed-in driver; kind 1 passes while the holder has no
 * payment yet.
 */
public final class PaymentPredicate implements Predicate<Object> {
    public final PaymentHolder holder;
    public final int kind;

    public PaymentPredicate(PaymentHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        return kind == 0 ? value instanceof ActiveSession : !holder.payment.hasValue();
    }
}
