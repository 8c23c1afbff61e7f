package callbacks;

import app.payment.CheckoutAction;
import app.payment.CheckoutActionRequest;
import app.presentation.form.FormPresenter;

import events.Event;

import java.util.function.Consumer;

/**
 * A form screen's callback, chosen by kind. 7 runs when the keyboard's done key is pressed in a
 * text field of the presenter it holds, and saves the form; 8 hands the event it holds to the view
 * that it is given.
 */
public final class ScreenCallback implements Runnable, Consumer {
    public final Object owner;
    public final int kind;

    public ScreenCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((FormPresenter) owner).changeSubject.onNext(new CheckoutActionRequest(CheckoutAction.SAVE, null));
    }

    @Override
    public void accept(Object view) {
        ((Consumer) view).accept(((Event) owner).payload);
    }
}
