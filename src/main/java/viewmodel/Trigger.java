package viewmodel;

import components.BoundView;

import inputs.ClickSource;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

/**
 * An item of a screen model that the user fires, such as a button: its clicks.
 */
public class Trigger extends BoundView implements ClickSource {
    public final PublishSubject clicks = PublishSubject.create();

    public Trigger(Model owner, Function selector) {
        super(owner, selector);
    }

    @Override
    public PublishSubject clicks() {
        return clicks;
    }
}
