package timer;

import android.app.Activity;

import items.OnTheWayButtonBase;

/**
 * The bottom sheet of an offer screen that counts down the time left to take the offer.
 */
public final class CountdownView extends OnTheWayButtonBase {

    public CountdownView(Activity activity, int id) {
        super(activity, id);
    }
}
