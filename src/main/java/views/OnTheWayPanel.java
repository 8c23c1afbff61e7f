package views;

import android.app.Activity;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;

import items.ViewItemBase;

/** The order's panel under the map: the client, the route and the order's actions. */
public final class OnTheWayPanel extends ViewItemBase {
    public final DriverOnTheWayActivity activity;

    public OnTheWayPanel(DriverOnTheWayActivity activity, Activity host) {
        super(host, R.id.orderPanel);
        this.activity = activity;
    }
}
