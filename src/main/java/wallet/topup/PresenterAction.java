package wallet.topup;

import Fa.TopUpAction;

import io.reactivex.rxjava3.functions.Action;

/**
 * Actions of the wallet top-up, chosen by kind. 0: the top-up ended with no payment (its page was
 * left), so the screen is to be left as cancelled. 1: the top-up's work ended in any way, so
 * confirm is enabled again.
 */
public final class PresenterAction implements Action {
    public final WalletTopUpPresenter presenter;
    public final int kind;

    public PresenterAction(WalletTopUpPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            presenter.pendingCancel = Boolean.TRUE;
        } else {
            presenter.emit(TopUpAction.ENABLE_CONFIRM, Boolean.TRUE);
        }
    }
}
