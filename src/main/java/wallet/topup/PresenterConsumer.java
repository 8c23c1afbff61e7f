package wallet.topup;

import Fa.TopUpAction;

import funding.PaymentResult;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

/**
 * Consumers of the wallet top-up, chosen by kind. 0: the fee resolved for the top-up, shown. 1:
 * the source of funds that the server gave, shown. 2: the payment starts, so confirm is disabled
 * until it ends. 3: the top-up is done: its result is kept and the screen closes. 4: the top-up
 * failed; the error is shown.
 */
public final class PresenterConsumer implements Consumer {
    public final WalletTopUpPresenter presenter;
    public final int kind;

    public PresenterConsumer(WalletTopUpPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                presenter.emit(TopUpAction.SHOW_FEE, ((Optional) value).orElse(null));
                return;
            case 1:
                presenter.emit(TopUpAction.SHOW_SOURCE_OF_FUND, value);
                return;
            case 2:
                presenter.emit(TopUpAction.ENABLE_CONFIRM, Boolean.FALSE);
                return;
            case 3:
                presenter.result = (PaymentResult) value;
                presenter.close();
                return;
            default:
                presenter.emit(TopUpAction.SHOW_ERROR, value);
        }
    }
}
