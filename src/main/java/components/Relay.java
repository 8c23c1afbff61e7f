package components;

import java.util.function.Consumer;

/**
 * One state of a screen component, such as its text or whether it is enabled: the latest value
 * posted, handed to the view that is bound to it, now and on each later post.
 */
public final class Relay {
    public Object value;
    public Consumer<Object> target;

    public void post(Object value) {
        this.value = value;
        if (target != null) {
            target.accept(value);
        }
    }

    /** Binds a view, which is given the latest value at once when one was posted. */
    public void bind(Consumer<Object> target) {
        this.target = target;
        if (value != null) {
            target.accept(value);
        }
    }
}
