package views;

import android.app.Activity;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;

import items.TextItemBase;

/**
 * A label of the order's screen, found by variant: 0 the big left text of the taxometer, 1 the
 * driver-arrived label, 2 the client's name on the phone panel, 3 the taxometer's label, 4 the
 * client's name on the taxometer.
 */
public final class OnTheWayLabel extends TextItemBase {
    public final DriverOnTheWayActivity activity;
    public final int variant;

    public OnTheWayLabel(DriverOnTheWayActivity activity, Activity host, int variant) {
        super(host, idOf(variant));
        this.activity = activity;
        this.variant = variant;
    }

    private static int idOf(int variant) {
        switch (variant) {
            case 0:
                return R.id.orderTaxometryLeftTextBig;
            case 1:
                return R.id.orderDriverArrivedLabel;
            case 2:
                return R.id.orderPhoneClientName;
            case 3:
                return R.id.orderTaxometryLabel;
            default:
                return R.id.orderTaxometryName;
        }
    }
}
