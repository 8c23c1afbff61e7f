package widgets;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

/**
 * A text input of a screen model: its text, hint and error (null: none), the texts typed (each an
 * Optional of the text) and its focus changes (Boolean).
 */
public class TextInputWidget {
    public final WidgetGroup owner;
    public final Function getter;
    public final PublishSubject textChanges = PublishSubject.create();
    public final PublishSubject<Boolean> focusChanges = PublishSubject.create();
    public String text;
    public String hint;
    public String error;

    public TextInputWidget(WidgetGroup owner, Function getter) {
        this.owner = owner;
        this.getter = getter;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setError(String error) {
        this.error = error;
    }
}
