package bindings;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Optional;
import java.util.function.Function;

/**
 * One item of a screen model: the value, visibility and enabled state that its view shows, kept
 * while no view is bound, and the getter that finds that view in the screen. Each value set is
 * also sent to updates, a null one (a cleared value) as an empty Optional.
 */
public class Property {
    public final Object owner;
    public final Function getter;
    public Object value;
    public boolean visible = true;
    public boolean enabled = true;
    public final Updates updates = new Updates();

    public Property(Object owner, Function getter) {
        this.owner = owner;
        this.getter = getter;
    }

    public void setValue(Object value) {
        this.value = value;
        updates.emit(value);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The values sent to the property's view. */
    public static final class Updates {
        public final PublishSubject<Optional<Object>> values = PublishSubject.create();

        public void emit(Object value) {
            values.onNext(Optional.ofNullable(value));
        }
    }
}
