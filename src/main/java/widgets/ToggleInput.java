package widgets;

import app.state.Field;
import app.state.ScreenState;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

/**
 * A switch of a form screen; its value is whether the switch is on.
 */
public class ToggleInput extends Field {
    /** Each change of the switch, as an Optional of its state; an empty one changes nothing. */
    public final PublishSubject events = PublishSubject.create();

    public ToggleInput(ScreenState owner, Function widget) {
        super(owner, widget);
    }
}
