package app.presenter;

import app.payment.PaymentSelection;
import app.wallet.payments.WalletService;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

import payments.PaymentMethodKind;

/**
 * A step of the wallet's payment flow, chosen by kind. Kind 24: the payment method that was picked
 * goes on the selection, which the flow then carries on with.
 */
public final class FlowStep implements Function {
    public final int kind;
    public final WalletService flow;
    public final PaymentSelection selection;

    public FlowStep(int kind, WalletService flow, PaymentSelection selection) {
        this.kind = kind;
        this.flow = flow;
        this.selection = selection;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        this.selection.method = (PaymentMethodKind) obj;
        return Maybe.just(this.selection);
    }
}
