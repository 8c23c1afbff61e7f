package actions;

import android.widget.CompoundButton;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverMainActivity;

import java.util.function.Consumer;

import menu.DriverActionType;

import ui.UiAction;

/**
 * Actions of the driver's main screen. Kinds 0 to 15 are the driver's actions of that ordinal
 * (DriverActionType) that a button or a dialog's button sends the main page, with no value, or a
 * switch with whether it is on now; kind 16, the avatar's click, opens the side menu.
 */
public final class MainAction implements Consumer {

    public final DriverMainActivity activity;
    public final int kind;

    public MainAction(DriverMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 16) {
            ((DrawerLayout) activity.findViewById(R.id.lc_drawer_layout)).openDrawer(GravityCompat.START);
        } else {
            Object on = value instanceof CompoundButton ? ((CompoundButton) value).isChecked() : null;
            activity.main.handleAction(new UiAction(DriverActionType.values()[kind], on));
        }
    }
}
