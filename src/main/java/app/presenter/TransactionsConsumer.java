package app.presenter;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

/**
 * The transactions screen's loads. 0: a page load starts; it is the running load from then on.
 * 1: transactions arrived and are shown with the ones held.
 */
public final class TransactionsConsumer implements Consumer {
    public final HistoryPresenter presenter;
    public final int variant;

    public TransactionsConsumer(HistoryPresenter presenter, int variant) {
        this.presenter = presenter;
        this.variant = variant;
    }

    @Override
    public void accept(Object value) {
        switch (variant) {
            case 0:
                presenter.loadSubscription = (Disposable) value;
                return;
            default:
                presenter.showTransactions((List) value);
        }
    }
}
