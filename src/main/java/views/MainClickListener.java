package views;

import android.view.View;

import com.lanviren.taxi.driver.view.DriverMainActivity;

import menu.DriverActionType;

import ui.UiAction;

/**
 * The two sides of the main screen's status switch: kind 0 asks for the driver to go offline, 1
 * online. The main page sends the switch to the server; the side shown picked follows the state
 * that the driver is in.
 */
public final class MainClickListener implements View.OnClickListener {

    public final DriverMainActivity activity;
    public final int kind;

    public MainClickListener(DriverMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.main.handleAction(new UiAction(DriverActionType.ONLINE_SWITCHED, kind != 0));
    }
}
