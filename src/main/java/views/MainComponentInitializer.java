package views;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverMainActivity;

import driver.ui.CallbackItem;

import items.TextItemBase;
import items.ViewItemBase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Makes one item of the driver's main screen, picked by variant: 0 the side menu's panel, 1 the
 * call-back button, 2 the pager's text.
 */
public final class MainComponentInitializer extends Lambda<Object> implements Function0<Object> {

    public final DriverMainActivity activity;
    public final int variant;

    public MainComponentInitializer(DriverMainActivity activity, int variant) {
        super(0);
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        switch (variant) {
            case 0:
                return new ViewItemBase(activity, R.id.lc_drawer_navigation);
            case 1:
                return new CallbackItem(activity, R.id.main_callback);
            default:
                return new TextItemBase(activity, R.id.main_pager);
        }
    }
}
