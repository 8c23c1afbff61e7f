package app.viewmodel;

import app.model.TextFieldModel;
import app.state.Field;
import app.state.ScreenState;

import inputs.ActionSource;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

/**
 * The model of a text input: its text, its error (null when none) and its focus. Its view passes
 * on each text that the driver types and each time the input gains or loses the focus.
 */
public class InputModel extends Field implements TextFieldModel, ActionSource {
    public String text;
    public String error;
    public final PublishSubject textChanges = PublishSubject.create();
    public final PublishSubject focusChanges = PublishSubject.create();

    public InputModel(ScreenState owner, Function widget) {
        super(owner, widget);
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void setError(String error) {
        this.error = error;
    }

    @Override
    public PublishSubject events() {
        return textChanges;
    }
}
