package wallet.topup;

import funding.PaymentResult;

import io.reactivex.rxjava3.functions.Function;

import payments.PaymentMethodKind;

/**
 * Once the driver is back from a payment's page (0 ZainCash, 1 a card's 3DS page), waits for the
 * payment's status update and handles it as the top-up handles any result.
 */
public final class RedirectFunction implements Function {
    public final WalletTopUpPresenter presenter;
    public final PaymentResult result;
    public final PaymentMethodKind method;
    public final int kind;

    public RedirectFunction(WalletTopUpPresenter presenter, PaymentResult result, PaymentMethodKind method, int kind) {
        this.presenter = presenter;
        this.result = result;
        this.method = method;
        this.kind = kind;
    }

    @Override
    public Object apply(Object back) {
        return presenter.watchPaymentStatus(result.address).flatMap(new StatusFunction(presenter, method, 1));
    }
}
