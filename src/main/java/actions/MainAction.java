package actions;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverMainActivity;

import java.util.function.Consumer;

/**
 * Actions of the driver's main screen. Kind 16, the avatar's click, opens the side menu.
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
        }
    }
}
