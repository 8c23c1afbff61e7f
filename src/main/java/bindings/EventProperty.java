package bindings;

import inputs.ClickSource;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

/**
 * An item that reports each time the driver touches the screen.
 */
public class EventProperty extends Property implements ClickSource {
    public final PublishSubject touches = PublishSubject.create();

    public EventProperty(Object owner, Function getter) {
        super(owner, getter);
    }

    @Override
    public PublishSubject clicks() {
        return touches;
    }
}
