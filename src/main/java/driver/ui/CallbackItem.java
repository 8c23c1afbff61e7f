package driver.ui;

import android.app.Activity;

import items.ButtonItemBase;

/**
 * The call-back button of the driver's main screen.
 */
public final class CallbackItem extends ButtonItemBase {

    public CallbackItem(Activity activity, int id) {
        super(activity, id);
    }
}
