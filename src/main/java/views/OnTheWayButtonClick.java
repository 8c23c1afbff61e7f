package views;

import android.view.View;

import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;

/**
 * The two buttons of the order's screen: index 0 shows the order's panel, index 1 hides it, so
 * the driver sees the whole map.
 */
public final class OnTheWayButtonClick implements View.OnClickListener {
    public final DriverOnTheWayActivity activity;
    public final int index;

    public OnTheWayButtonClick(DriverOnTheWayActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        activity.orderPanel.setVisible(index == 0);
    }
}
