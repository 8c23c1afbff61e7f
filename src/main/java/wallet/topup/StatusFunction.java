package wallet.topup;

import funding.PaymentResult;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

import payments.PaymentMethodKind;

import result.TopUpResult;

import topup.TopUpResultFunction;

/**
 * Handles a payment's newer result (a status update, or the result of a payment step) as the
 * top-up handles any result, for the same method. kind is the variant number of the step that the
 * result comes from (1 a status update, 2 mobile money, 3 Pix, 4 Fawry). A step that waited for the
 * top-up server gives the server's answer, which is handled as the pay step's answer is.
 */
public final class StatusFunction implements Function {
    public final WalletTopUpPresenter presenter;
    public final PaymentMethodKind method;
    public final int kind;

    public StatusFunction(WalletTopUpPresenter presenter, PaymentMethodKind method, int kind) {
        this.presenter = presenter;
        this.method = method;
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        // A step that waited for the top-up server ends with its answer: handled as the pay step's.
        if (result instanceof TopUpResult) {
            return Maybe.wrap(new TopUpResultFunction(presenter, method, 0).apply(result)).flatMap(next -> (MaybeSource<Object>) apply(next));
        }
        return presenter.handlePaymentResult((PaymentResult) result, method);
    }
}
