package app.confirm;

import app.presenter.ViewPresenter;

import core.Storage;

import java.util.function.Function;

import model.ButtonField;
import model.ContentField;

import screens.ScreenModel;

/**
 * A screen that gives the driver a message to answer: a back button, the message, a close button,
 * and the action that either button runs.
 */
public class ConfirmView extends ScreenModel {
    public final ButtonField backButton = new ButtonField(this, null);
    public final ButtonField closeButton = new ButtonField(this, null);
    public final ContentField messageText = new ContentField(this, null);
    public final Answer onAction;

    public ConfirmView(ViewPresenter presenter) {
        super(presenter);
        onAction = new Answer(presenter.host);
        backButton.clicks.subscribe(click -> onAction.answer(backButton));
        closeButton.clicks.subscribe(click -> onAction.answer(closeButton));
    }

    /**
     * The driver's answer: the handler turns the button pressed into the screen's result, which
     * goes to the screen's host.
     */
    public static final class Answer {
        public final Storage host;
        public Function handler;

        public Answer(Storage host) {
            this.host = host;
        }

        public void setHandler(Function handler) {
            this.handler = handler;
        }

        public void answer(Object button) {
            host.dispatch(handler.apply(button));
        }
    }
}
