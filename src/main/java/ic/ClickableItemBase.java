package ic;

import android.app.Activity;

import items.ViewItemBase;

import java.util.function.Consumer;

/**
 * A view of a screen that the driver taps to switch a state. A tap hands the state it asks for,
 * the opposite of the shown one, to the listener; the presenter then sets the value shown.
 */
public abstract class ClickableItemBase extends ViewItemBase implements app.clickable.ClickableItemBase {
    public Consumer listener;
    public boolean checked;

    public ClickableItemBase(Activity activity, int id) {
        super(activity, id);
    }

    public abstract void setListener(Consumer consumer);

    /** Shows the checked state on the view. */
    public abstract void refresh();

    public void setChecked(Boolean value) {
        this.checked = value != null && value;
        refresh();
    }

    public void setValue(Object value) {
        setChecked((Boolean) value);
    }

    public void onClickHandler() {
        Consumer consumer = this.listener;
        if (consumer != null) {
            consumer.accept(Boolean.valueOf(!this.checked));
        }
    }
}
