package app.presenter;

import io.reactivex.rxjava3.functions.Action;

/**
 * Kind 0 drops the load request and redraws the list and footer. Other kinds reset the cursor to
 * 0.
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
                presenter.loadRequest = null;
                presenter.updateList();
                presenter.updateFooter();
                return;
            }
            default: {
                this.owner.cursor = 0L;
                return;
            }
        }
    }
}
