package app.callbacks;

import android.app.Activity;

import items.ButtonItemBase;

/**
 * A button of the sign-in screen, found by its id.
 */
public final class AuthCallbacks extends ButtonItemBase {

    public AuthCallbacks(Activity activity, int id) {
        super(activity, id);
    }
}
