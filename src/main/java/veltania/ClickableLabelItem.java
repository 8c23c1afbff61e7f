package veltania;

import android.app.Activity;

import clicks.ClickListenerAdapter;

import java.util.function.Consumer;

import app.bridge.MultiActionConsumer;

/**
 * A label of a screen that the driver taps to switch a state; the view is activated while the
 * state is on.
 */
public final class ClickableLabelItem extends ic.ClickableItemBase {
    public ClickableLabelItem(Activity activity, int id) {
        super(activity, id);
    }

    @Override
    public void setListener(Consumer consumer) {
        this.listener = consumer;
        view.setOnClickListener(new ClickListenerAdapter(new MultiActionConsumer(this, 19)));
    }

    @Override
    public void refresh() {
        view.setActivated(checked);
    }
}
