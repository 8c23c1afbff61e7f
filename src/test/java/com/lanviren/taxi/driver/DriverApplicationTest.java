/*
 * Robolectric tests of what the app shows at start for a known and an unknown device, and of the
 * main screen's status switch. The first test drives the switch both ways and checks the server's
 * status after each press. With the system's background restriction on, going online opens the
 * restrictions page, which lists nothing once the system state is lifted and the page is resumed.
 * The second test only builds the launcher screen and waits for the session to connect.
 */
package com.lanviren.taxi.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanviren.taxi.android.presentation.view.SignInStatusActivity;
import com.lanviren.taxi.driver.view.DriverBackgroundRestrictionsActivity;
import com.lanviren.taxi.driver.view.DriverMainActivity;

import driverstatus.ConnectionStatus;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DriverApplicationTest {

    @ClassRule
    public static final TestRule server = Start.SERVER;

    @Test
    public void aKnownDriverIsSignedInToTheMainScreenWhichShowsAndSwitchesTheDriversStatus() throws Exception {
        // This is set before launch, so the main screen starts showing Online.
        Start.server.status = ConnectionStatus.ONLINE;
        DriverMainActivity main = (DriverMainActivity) Start.launch();
        TextView status = main.findViewById(R.id.main_status);
        assertEquals("Online", status.getText().toString());
        assertEquals("Profile", ((TextView) ((ViewGroup) main.findViewById(R.id.lc_drawer_navigation)).getChildAt(2)).getText().toString());

        // The left side sets the status offline and the right side online, as the server status
        // asserted after each press shows.
        main.findViewById(R.id.main_left_text).performClick();
        // Each switch waits for the server's answer; the switch's sides are enabled again after it.
        Screens.until(() -> main.findViewById(R.id.main_left_text).isEnabled());
        assertEquals(ConnectionStatus.OFFLINE, Start.server.status);
        assertEquals("Offline", status.getText().toString());

        // The restriction is turned on before going online, so that press starts the restrictions
        // page that next() builds below.
        shadowOf(main.getSystemService(ActivityManager.class)).setBackgroundRestricted(true);
        main.findViewById(R.id.main_right_text).performClick();
        Screens.until(() -> main.findViewById(R.id.main_right_text).isEnabled());
        assertEquals(ConnectionStatus.ONLINE, Start.server.status);
        assertEquals("Online", status.getText().toString());
        // The system keeps the app from running in the background: going online asks to lift that.
        // A background restriction blocks: the page lists it and may not be skipped.
        Activity restrictions = Screens.next();
        assertEquals(DriverBackgroundRestrictionsActivity.class, restrictions.getClass());
        ViewGroup items = restrictions.findViewById(R.id.restrictions_items);
        assertEquals(2, items.getChildCount());
        assertEquals(View.GONE, restrictions.findViewById(R.id.restrictions_button).getVisibility());
        // Once the driver has lifted them in the system's settings, the page lists none and going
        // online asks no more.
        items.getChildAt(0).performClick();
        // Both the battery-optimisation exemption and the unrestricted state are set before the
        // page is cycled, and after that it lists nothing.
        shadowOf(main.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(main.getPackageName(), true);
        shadowOf(main.getSystemService(ActivityManager.class)).setBackgroundRestricted(false);
        // The controller kept in Screens.built takes the page from pause through to resume, as
        // returning from the system's settings would, so the page lists the items again.
        Screens.built.get(restrictions).pause().stop().restart().start().resume();
        assertEquals(0, items.getChildCount());
        restrictions.findViewById(R.id.restrictions_navigation).performClick();
        // Going offline first makes the next press a fresh switch to online.
        main.findViewById(R.id.main_left_text).performClick();
        Screens.until(() -> main.findViewById(R.id.main_left_text).isEnabled());
        // Clearing what was started so far lets the null check below see only what the online
        // press starts.
        shadowOf(main.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.main_right_text).performClick();
        Screens.until(() -> main.findViewById(R.id.main_right_text).isEnabled());
        assertEquals(ConnectionStatus.ONLINE, Start.server.status);
        assertNull(shadowOf(main.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aDeviceThatTheServerDoesNotKnowStaysAtConnected() throws Exception {
        // launcher() registers no driver for the installation, unlike launch(), so the screen
        // stays at the sign-in status.
        SignInStatusActivity screen = (SignInStatusActivity) Start.launcher();
        // This screen's ids come from the com.lanviren.taxi.android R class, not the driver app's.
        assertEquals("Connected", ((TextView) screen.findViewById(com.lanviren.taxi.android.R.id.sign_in_status)).getText().toString());
    }
}
