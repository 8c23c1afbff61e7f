/*
 * Writes payment options into the captured PaymentSelection and returns that same object, so every
 * variant mutates it rather than building a new one. Variant 0 takes the first element of a
 * collection, variant 1 takes the options directly, and any other variant ignores the input.
 */
package app.presenter;

import app.payment.PaymentOptions;
import app.payment.PaymentSelection;

import io.reactivex.rxjava3.functions.Function;

import java.util.Collection;

public final class StateMapper2 implements Function {
    public final int variant;
    public final PaymentSelection selection;

    public StateMapper2(PaymentSelection paymentSelection, int i) {
        this.variant = i;
        this.selection = paymentSelection;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        int i = this.variant;
        PaymentSelection target = this.selection;
        switch (i) {
            case 0:
                // An empty collection makes next() throw NoSuchElementException.
                PaymentOptions options = (PaymentOptions) ((Collection) obj).iterator().next();
                target.options = options;
                target.optionsKey = options.id;
                return target;
            case 1:
                PaymentOptions options2 = (PaymentOptions) obj;
                target.options = options2;
                target.optionsKey = options2.id;
                return target;
            default:
                return target;
        }
    }
}
