package binding;

import java.util.function.Consumer;

/** An item of a screen that a presenter gives a value and that reports the driver's choices. */
public interface SelectableItemBinder {
    void setSelectionListener(Consumer<?> consumer);

    void setValue(Object value);
}
