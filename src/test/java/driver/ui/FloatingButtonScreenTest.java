/*
 * Drives the floating button settings screen through the app's real navigation against the shared
 * Start.SERVER rule. The overlay-permission tests check the stored preference, the intent for the
 * system overlay settings, the analytics events read from the EventLogger log tag, and the hint's
 * visibility. Other checks cover the info header closing the screen, the settings list showing the
 * saved switch state when it resumes, and how CheckedChangeDispatcher and CheckableItem pass
 * checked changes on.
 */
package driver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.appcompat.widget.SwitchCompat;
import analytics.EventLogger;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Screens;
import com.lanviren.taxi.driver.Start;
import com.lanviren.taxi.driver.view.DriverFloatingButtonActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;
import prefs.SettingsWriter;
import widgets.CheckableItem;

@RunWith(RobolectricTestRunner.class)
public class FloatingButtonScreenTest {
    /**
     * As a ClassRule the server is set up once around all tests in this class, not once per test.
     */
    @ClassRule
    public static final TestRule server = Start.SERVER;

    /** The screen as the driver opens it: the floating button's row of the main screen's settings. */
    private static DriverFloatingButtonActivity open() throws Exception {
        // Launches the app, picks "Settings" from the drawer navigation, then picks "Floating
        // button" from the settings list.
        return (DriverFloatingButtonActivity) Screens.open(Screens.open(Start.launch(), R.id.lc_drawer_navigation, "Settings"), R.id.list_page_items, "Floating button");
    }

    private static List<String> events() {
        // Collects the message of each log entry under the EventLogger tag, in logging order, so
        // event names can be compared as a list.
        return ShadowLog.getLogsForTag(EventLogger.TAG).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void enablingTheBubbleWithoutOverlayPermissionAsksForIt() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        DriverFloatingButtonActivity activity = open();
        SwitchCompat toggle = activity.findViewById(R.id.floating_button_switch);
        View hint = activity.findViewById(R.id.floating_button_permission_hint);
        assertEquals(View.GONE, hint.getVisibility());

        toggle.setChecked(true);
        // The preference is stored as on even though overlay permission is missing. The next
        // started activity is the overlay-permission settings screen for this package.
        assertTrue(activity.getSharedPreferences(DriverFloatingButtonActivity.PREFERENCES_NAME, 0).getBoolean(SettingsWriter.DRIVER_BUBBLE_ENABLED, false));
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.getAction());
        assertEquals("package:" + activity.getPackageName(), request.getDataString());
        assertEquals(List.of("Bubble_Enable", "Bubble_PermissionRequested"), events());
        assertEquals(View.VISIBLE, hint.getVisibility());

        toggle.setChecked(false);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Reading with a default of true makes this assertion prove that false was written, not
        // that the key is absent.
        assertFalse(activity.getSharedPreferences(DriverFloatingButtonActivity.PREFERENCES_NAME, 0).getBoolean(SettingsWriter.DRIVER_BUBBLE_ENABLED, true));
        // Bubble_Disable is the third logged event, after the two from enabling.
        assertEquals("Bubble_Disable", events().get(2));
        assertEquals(View.GONE, hint.getVisibility());
    }

    @Test
    public void enablingWithOverlayPermissionAsksNothingAndTheSettingsShowItOn() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        // The settings activity is kept because it is shown again at the end of the test.
        Activity settings = Screens.open(Start.launch(), R.id.lc_drawer_navigation, "Settings");
        DriverFloatingButtonActivity activity = (DriverFloatingButtonActivity) Screens.open(settings, R.id.list_page_items, "Floating button");
        ((SwitchCompat) activity.findViewById(R.id.floating_button_switch)).setChecked(true);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.GONE, activity.findViewById(R.id.floating_button_permission_hint).getVisibility());
        // The info at the screen's head is its presenter's (StepHandler 1), and closes with it.
        assertEquals(activity.getString(R.string.info_title), ((android.widget.TextView) activity.findViewById(R.id.info_title)).getText().toString());
        activity.findViewById(R.id.info_navigation).performClick();
        // Clicking info_navigation finishes the floating button screen.
        assertTrue(activity.isFinishing());
        // The settings shown again: the floating button's row has its switch on.
        Screens.built.get(settings).pause().stop().restart().resume();
        // The floating button row is the third child of the settings list.
        View row = ((ViewGroup) settings.findViewById(R.id.list_page_items)).getChildAt(2);
        assertTrue(((SwitchCompat) row.findViewById(R.id.item_switch)).isChecked());
    }

    @Test
    public void otherKindsPassChangesOnToTheirTarget() throws Exception {
        DriverFloatingButtonActivity activity = open();
        CheckBox box = new CheckBox(activity);
        List<Object> heard = new ArrayList<>();

        // Kind 1 forwards the new state to a Consumer, and kind 1 with a null target records
        // nothing. Kind 3 forwards to an OnCheckedChangeListener, so the list holds only true and
        // "listener true".
        box.setOnCheckedChangeListener(new CheckedChangeDispatcher(1, (java.util.function.Consumer<Boolean>) heard::add));
        box.setChecked(true);
        box.setOnCheckedChangeListener(new CheckedChangeDispatcher(1, null));
        box.setChecked(false);
        box.setOnCheckedChangeListener(new CheckedChangeDispatcher(3, (android.widget.CompoundButton.OnCheckedChangeListener) (button, checked) -> heard.add("listener " + checked)));
        box.setChecked(true);
        assertEquals(List.of(true, "listener true"), heard);

        box.setId(R.id.status_row_text);
        activity.setContentView(box);
        // CheckableItem finds the box by id in the activity's content, so the box is set as
        // content first.
        CheckableItem item = new CheckableItem(activity, R.id.status_row_text);
        item.listener = heard::add;
        item.setChecked(false);
        box.performClick();
        // Only the click adds an entry, true, from the item's listener. Unchecking through the
        // item adds none, and the kind 3 dispatcher set earlier no longer fires.
        assertEquals(List.of(true, "listener true", true), heard);
    }
}
