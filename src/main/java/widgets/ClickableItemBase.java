package widgets;

import android.app.Activity;

import items.ViewItemBase;

import java.util.function.Consumer;

/**
 * A view of a screen that the driver taps to switch a state. A tap hands the state it asks for,
 * the opposite of the shown one, to the change listener; the presenter then sets the value shown.
 */
public abstract class ClickableItemBase extends ViewItemBase implements app.clickable.ClickableItemBase {
    public Consumer<?> changeListener;
    public boolean checked;

    public ClickableItemBase(Activity activity, int id) {
        super(activity, id);
    }

    public abstract void setOnChangeListener(Consumer<?> consumer);

    /** Shows the checked state on the view. */
    public abstract void applyState();

    public void updateValue(Boolean value) {
        this.checked = value != null && value;
        applyState();
    }

    public void setValue(Object value) {
        updateValue((Boolean) value);
    }

    @SuppressWarnings("unchecked")
    public void onClickHandler() {
        Consumer<Object> consumer = (Consumer<Object>) this.changeListener;
        if (consumer != null) {
            consumer.accept(Boolean.valueOf(!this.checked));
        }
    }
}
