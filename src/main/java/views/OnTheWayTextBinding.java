package views;

import android.app.Activity;
import android.view.View;

import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;

import items.TextItemBase;

/** A text of the order's screen that the screen has found. kind is the variant number it passes. */
public final class OnTheWayTextBinding extends TextItemBase {
    public final DriverOnTheWayActivity activity;

    public OnTheWayTextBinding(DriverOnTheWayActivity activity, Activity host, View view, int kind) {
        super(view);
        this.activity = activity;
    }

    public OnTheWayTextBinding(DriverOnTheWayActivity activity, Activity host, View view) {
        this(activity, host, view, 0);
    }
}
