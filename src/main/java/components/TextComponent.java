package components;

import app.ui.InputComponent;

import inputs.ActionSource;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

/**
 * A text input: its text and error, its hint and input type, its edits, the focus changes that end
 * an entry (submits) and the requests to take the focus.
 */
public class TextComponent extends BoundView implements ActionSource, InputComponent {
    public final PublishSubject edits = PublishSubject.create();
    public final PublishSubject submits = PublishSubject.create();
    public final Relay error = new Relay();
    public final Relay focusRequests = new Relay();
    public final Relay hint = new Relay();
    public final Relay inputType = new Relay();

    public TextComponent(Object owner, Function selector) {
        super(owner, selector);
    }

    @Override
    public PublishSubject events() {
        return edits;
    }

    public void setText(String text) {
        value.post(text);
    }

    public void setError(String error) {
        this.error.post(error);
    }

    @Override
    public void setHint(String hint) {
        this.hint.post(hint);
    }

    @Override
    public void setInputType(int inputType) {
        this.inputType.post(inputType);
    }
}
