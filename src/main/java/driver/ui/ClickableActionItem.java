/*
 * Toggle-like item on the on-the-way screen. Its checked state shows as the view's activated flag,
 * and once a listener is set, clicks on the order action view are routed through a
 * MultiActionConsumer.
 */
package driver.ui;

import com.lanviren.taxi.driver.R;
import android.app.Activity;

import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;

import ic.ClickableItemBase;
import clicks.ClickListenerAdapter;
import app.bridge.MultiActionConsumer;

import java.util.function.Consumer;

public final class ClickableActionItem extends ClickableItemBase {
    public final DriverOnTheWayActivity activity;

    @Override
    public final void setListener(Consumer consumer) {
        this.listener = consumer;
        // Looks the view up through the activity, so the activity's layout must be set; a later
        // call replaces the click listener.
        this.activity.findViewById(R.id.orderActionItem).setOnClickListener(new ClickListenerAdapter(new MultiActionConsumer(this, 20)));
    }

    @Override
    public final void refresh() {
        this.view.setActivated(this.checked);
    }

    public ClickableActionItem(DriverOnTheWayActivity driverOnTheWayActivity, Activity hostActivity) {
        super(hostActivity, R.id.orderActionItem);
        this.activity = driverOnTheWayActivity;
    }
}
