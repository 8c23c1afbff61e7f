package app.dialogs;

import app.actions.PaymentAction;
import app.presenter.PaymentPresenter;

import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

/**
 * The dialogs that a presenter puts to the driver, chosen by kind. Kind 8: the payment screen asks
 * which of the payment methods to pay with; the screen answers through its feature's dialogs, and
 * a dismissed dialog gives none.
 */
public final class DialogCallbacks {
    public final Object owner;
    public final int kind;

    public DialogCallbacks(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public Maybe chooseMethod(List methods) {
        PaymentPresenter presenter = (PaymentPresenter) this.owner;
        Maybe answer = presenter.interactor.dialogs.answers.firstElement();
        presenter.postWithData(PaymentAction.SHOW_PAYMENT_METHODS, methods);
        return answer;
    }
}
