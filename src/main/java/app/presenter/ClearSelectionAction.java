package app.presenter;

import io.reactivex.rxjava3.functions.Action;

/**
 * Kind 0 drops the load request and redraws the empty state and progress. Other kinds set the next
 * page to 0, so no further page loads.
 */
public final class ClearSelectionAction implements Action {
    public final int kind;
    public final HistoryPresenter owner;

    public ClearSelectionAction(HistoryPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                HistoryPresenter presenter = this.owner;
                presenter.loadSubscription = null;
                presenter.updateEmptyState();
                presenter.updateProgress();
                return;
            }
            default: {
                this.owner.pendingGeneration = 0L;
                return;
            }
        }
    }
}
