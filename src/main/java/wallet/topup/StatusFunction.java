package wallet.topup;

import funding.PaymentResult;

import io.reactivex.rxjava3.functions.Function;

import payments.PaymentMethodKind;

/**
 * Handles a payment's newer result (a status update, or the result of a payment step) as the
 * top-up handles any result, for the same method. kind is the variant number of the step that the
 * result comes from (1 a status update, 2 mobile money, 3 Pix, 4 Fawry).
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
        return presenter.handlePaymentResult((PaymentResult) result, method);
    }
}
