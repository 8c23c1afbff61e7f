package app.state;

import inputs.ClickSource;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

/**
 * A button of a screen state; its view passes each click on to clicks.
 */
public class ButtonField extends Field implements ClickSource {
    public final PublishSubject clicks = PublishSubject.create();

    public ButtonField() {
    }

    public ButtonField(ScreenState owner, Function widget) {
        super(owner, widget);
    }

    @Override
    public PublishSubject clicks() {
        return clicks;
    }
}
