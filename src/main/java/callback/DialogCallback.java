package callback;

import app.data.action.ActionButton;

import dialog.DialogRequest;

import java.util.function.BiConsumer;

import presenter.BasePresenter;

/**
 * Kind 14: the driver chose an item of a presenter's dialog; the presenter hears it with the
 * dialog's key and the view that showed it.
 */
public final class DialogCallback implements BiConsumer<DialogRequest, ActionButton> {
    public final BasePresenter presenter;
    public final int kind;

    public DialogCallback(BasePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(DialogRequest request, ActionButton item) {
        presenter.onDialogItemSelected(request.key, item, request.view);
    }
}
