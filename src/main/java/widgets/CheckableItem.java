package widgets;

import android.app.Activity;
import android.widget.CompoundButton;

import java.util.function.Consumer;

import driver.ui.CheckedChangeDispatcher;
import items.OnTheWayButtonBase;

/**
 * A switch or check box of a screen. The listener hears the driver's changes only: a change made
 * by setChecked is not passed on.
 */
public class CheckableItem extends OnTheWayButtonBase {
    public boolean notifyEnabled = true;
    public Consumer<Boolean> listener;

    public CheckableItem(Activity activity, int id) {
        super(activity, id);
        ((CompoundButton) view).setOnCheckedChangeListener(new CheckedChangeDispatcher(2, this));
    }

    public void setChecked(boolean checked) {
        notifyEnabled = false;
        ((CompoundButton) view).setChecked(checked);
        notifyEnabled = true;
    }
}
