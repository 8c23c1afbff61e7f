package app.presenter;

import app.payment.PaymentSelection;

import io.reactivex.rxjava3.functions.Function;

/**
 * Starts a payment from the request that the payment screen built. Kind 0: the notifier's element
 * only tells that the payment methods are known; the request goes on as built, and its steps load
 * what it lacks.
 */
public final class RequestMapper implements Function {
    public final PaymentSelection request;
    public final int kind;

    public RequestMapper(PaymentSelection request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Object apply(Object element) {
        // The paying account's key in the options is its address's id.
        request.accountKey = request.address.id;
        return request;
    }
}
