package veltania;

import android.app.Activity;

import clicks.ClickListenerAdapter;

import java.util.function.Consumer;

import app.bridge.MultiActionConsumer;

/**
 * A text of a screen that the driver taps to switch a state; the view is activated while the
 * state is on.
 */
public final class ClickableTextItem extends ic.ClickableItemBase {
    public ClickableTextItem(Activity activity, int id) {
        super(activity, id);
    }

    @Override
    public void setListener(Consumer consumer) {
        this.listener = consumer;
        view.setOnClickListener(new ClickListenerAdapter(new MultiActionConsumer(this, 17)));
    }

    @Override
    public void refresh() {
        view.setActivated(checked);
    }
}
