package components;

import inputs.ClickSource;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

/**
 * A component that the user acts on, such as an icon or a button: its clicks, and the text that
 * describes it to accessibility services.
 */
public class ActionComponent extends BoundView implements ClickSource {
    public final PublishSubject clicks = PublishSubject.create();
    public final Relay description = new Relay();

    public ActionComponent(Object owner, Function selector) {
        super(owner, selector);
    }

    @Override
    public PublishSubject clicks() {
        return clicks;
    }

    public void setDescription(String description) {
        this.description.post(description);
    }
}
