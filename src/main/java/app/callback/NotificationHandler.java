package app.callback;

import app.form.DocumentTypeItem;
import app.form.IdentityFormPresenter;

import io.reactivex.rxjava3.core.Notification;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Sees each signal of a screen's stream. Kind 15 marks the document type row that the driver
 * picks as selected at once, before the pick goes on to the flow.
 */
public final class NotificationHandler implements Consumer<Notification<Object>> {
    public final IdentityFormPresenter presenter;
    public final int kind;

    public NotificationHandler(IdentityFormPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Notification<Object> notification) {
        if (notification.isOnNext()) {
            presenter.selectDocumentType(((DocumentTypeItem) notification.getValue()).type);
        }
    }
}
