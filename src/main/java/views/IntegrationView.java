package views;

import android.app.Activity;

import items.OnTheWayButtonBase;

/**
 * The web view that shows a partner's page.
 */
public final class IntegrationView extends OnTheWayButtonBase {

    public IntegrationView(Activity activity, int id) {
        super(activity, id);
    }
}
