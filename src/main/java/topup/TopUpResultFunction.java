package topup;

import funding.PaymentResult;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

import model.Address;

import payments.PaymentMethodKind;
import payments.PaymentStatus;

import result.TopUpResult;

import wallet.topup.WalletTopUpPresenter;

/**
 * Kind 0: the answer that the wallet top-up's pay step got for the presenter's method, as the
 * payment's result that the presenter goes on with: the pay gate took the payment (done, at the
 * gate's reference), or the top-up server did the top-up order (done) or did not (rejected).
 */
public final class TopUpResultFunction implements Function<Object, MaybeSource<Object>> {
    public final WalletTopUpPresenter presenter;
    public final PaymentMethodKind method;
    public final int kind;

    public TopUpResultFunction(WalletTopUpPresenter presenter, PaymentMethodKind method, int kind) {
        this.presenter = presenter;
        this.method = method;
        this.kind = kind;
    }

    @Override
    public MaybeSource<Object> apply(Object answer) {
        PaymentResult result = new PaymentResult();
        if (answer instanceof gateway.PaymentResult) {
            result.status = PaymentStatus.SUCCEEDED;
            result.address = new Address(((gateway.PaymentResult) answer).reference);
        } else {
            result.status = ((TopUpResult) answer).isCompleted ? PaymentStatus.SUCCEEDED : PaymentStatus.REJECTED;
        }
        return Maybe.just(result);
    }
}
