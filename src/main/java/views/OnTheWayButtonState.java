package views;

import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;

import java.util.function.BooleanSupplier;

/**
 * Whether a button of the order's screen may act: only while the screen is started. index is the
 * button's, as for its click handler.
 */
public final class OnTheWayButtonState implements BooleanSupplier {
    public final DriverOnTheWayActivity activity;
    public final int index;

    public OnTheWayButtonState(DriverOnTheWayActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public boolean getAsBoolean() {
        return activity.isStarted();
    }
}
