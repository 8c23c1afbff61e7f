package component;

import inputs.ActionSource;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

/**
 * A toggle of a screen: whether it is on (its value), and the driver's switching of it.
 */
public class ToggleComponent extends ViewComponent implements ActionSource {
    public final PublishSubject changes = PublishSubject.create();

    public ToggleComponent(Object owner, Function getter) {
        super(owner, getter);
    }

    @Override
    public PublishSubject events() {
        return changes;
    }
}
