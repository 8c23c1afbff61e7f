package views;

import android.app.Activity;
import android.view.View;

import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;

import items.ViewItemBase;

/** The taxometer panel of the order's screen: the fare so far, the client and the ride. */
public final class TaxometryView extends ViewItemBase {
    public final DriverOnTheWayActivity activity;

    public TaxometryView(DriverOnTheWayActivity activity, Activity host, View view) {
        super(view);
        this.activity = activity;
    }
}
