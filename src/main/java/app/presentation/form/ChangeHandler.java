package app.presentation.form;

import app.payment.CheckoutAction;
import app.payment.CheckoutActionRequest;

import java.util.AbstractMap;
import java.util.function.Consumer;

/**
 * Takes the text that the user typed into a form's field: kind 0 sends it, keyed by the field's
 * label, as a CHANGE_FIELD request to the presenter's current change subject.
 */
public final class ChangeHandler implements Consumer<String> {
    public final int kind;
    public final FormPresenter presenter;
    public final FieldState state;

    public ChangeHandler(int kind, FormPresenter presenter, FieldState state) {
        this.kind = kind;
        this.presenter = presenter;
        this.state = state;
    }

    @Override
    public void accept(String text) {
        switch (kind) {
            case 0:
                presenter.changeSubject.onNext(new CheckoutActionRequest(CheckoutAction.CHANGE_FIELD,
                        new AbstractMap.SimpleImmutableEntry<>(state.label, text)));
                break;
            default:
                throw new IllegalStateException("No change handler of kind " + kind);
        }
    }
}
