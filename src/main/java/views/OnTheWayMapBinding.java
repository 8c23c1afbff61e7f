/*
 * Wraps the host activity's view with id mapLayout as an item, and keeps the on-the-way activity
 * beside it for code that holds this binding.
 */
package views;

import android.app.Activity;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;

import items.ViewItemBase;

/** The map area of the order's screen. */
public final class OnTheWayMapBinding extends ViewItemBase {
    public final DriverOnTheWayActivity activity;

    public OnTheWayMapBinding(DriverOnTheWayActivity activity, Activity host) {
        super(host, R.id.mapLayout);
        this.activity = activity;
    }
}
