package component;

import inputs.ClickSource;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

/**
 * A button of a screen: its label or icon, its clicks, and whether it is locked against them.
 */
public class ButtonComponent extends ViewComponent implements ClickSource {
    public final PublishSubject clicks = PublishSubject.create();
    public final Flag locked = new Flag();

    public ButtonComponent(Object owner, Function getter) {
        super(owner, getter);
    }

    @Override
    public PublishSubject clicks() {
        return clicks;
    }
}
