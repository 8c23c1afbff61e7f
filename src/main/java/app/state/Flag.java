package app.state;

import java.util.function.Consumer;

/**
 * A yes-or-no state of a field, such as loading or checked, set from the values it is given; false
 * until the first one. A null value throws on unboxing.
 */
public final class Flag implements Consumer<Boolean> {
    public boolean value;

    @Override
    public void accept(Boolean value) {
        this.value = value;
    }

    /** As accept. */
    public void update(Boolean value) {
        accept(value);
    }
}
