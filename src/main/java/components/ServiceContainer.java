package components;

import inputs.ClickSource;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

/**
 * A component that holds a service's views, such as the toolbar, and is clicked as a whole.
 */
public class ServiceContainer extends BoundView implements ClickSource {
    public final PublishSubject clicks = PublishSubject.create();

    public ServiceContainer(Object owner, Function selector) {
        super(owner, selector);
    }

    @Override
    public PublishSubject clicks() {
        return clicks;
    }
}
