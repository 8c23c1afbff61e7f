package views;

import android.app.Activity;
import android.view.View;

import items.ViewItemBase;

/** The timer of the order's screen that counts the time since the client was dropped off. */
public final class DropoffTimerView extends ViewItemBase {

    public DropoffTimerView(Activity activity, View view) {
        super(view);
    }
}
