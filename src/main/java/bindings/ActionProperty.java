package bindings;

import inputs.ClickSource;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

/**
 * An item that the driver presses, such as a button: its label or icon, and its clicks.
 */
public class ActionProperty extends Property implements ClickSource {
    public final PublishSubject clicks = PublishSubject.create();

    public ActionProperty(Object owner, Function getter) {
        super(owner, getter);
    }

    @Override
    public PublishSubject clicks() {
        return clicks;
    }
}
