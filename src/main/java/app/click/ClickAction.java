package app.click;

import android.view.View;

import app.event.SubscriptionsAction;
import app.event.SubscriptionsEvent;
import app.icons.Icons;
import app.view.ScreenView;

/**
 * A click on a screen's button, handed to the screen's listener as the screen's action. Kind 6:
 * the subscriptions screen's action button opens the guide.
 */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final ScreenView view;
    public final Icons icons;

    public ClickAction(int kind, ScreenView view, Icons icons) {
        this.kind = kind;
        this.view = view;
        this.icons = icons;
    }

    @Override
    public void onClick(View clicked) {
        if (view.listener != null) {
            view.listener.accept(new SubscriptionsEvent(SubscriptionsAction.OPEN_GUIDE));
        }
    }
}
