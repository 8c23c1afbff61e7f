/*
 * Handles PhoneSearchPresenter's stream values by kind: 0 shows progress and ignores its value, 1
 * closes the screen on true, and any other kind shows the recipient list with an empty-list
 * placeholder.
 */
package app.presenter;

import action.RecipientsViewAction;

import presentation.FlowHandle;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import util.Checks;

public final class RecipientsConsumer implements Consumer {
    public final int kind;
    public final PhoneSearchPresenter presenter;

    public RecipientsConsumer(PhoneSearchPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0:
                {
                    this.presenter.emit(RecipientsViewAction.SHOW_PROGRESS, Boolean.TRUE);
                    return;
                }
            case 1:
                {
                    Boolean finished = (Boolean) o;
                    FlowHandle handle = this.presenter;
                    // Unboxing means a null value here throws NullPointerException.
                    if (finished) {
                        handle.close();
                    }
                    return;
                }
            default:
                {
                    List list = (List) o;
                    PhoneSearchPresenter presenter = this.presenter;
                    presenter.emit(RecipientsViewAction.SHOW_RECIPIENTS, list);
                    // The placeholder needs an empty list and a query for which Checks.isBlank
                    // holds; an empty result for a typed query shows no placeholder.
                    presenter.emit(RecipientsViewAction.SHOW_EMPTY_LIST_PLACEHOLDER,
                            list.isEmpty() && Checks.isBlank(presenter.searchQuery));
                    return;
                }
        }
    }
}
