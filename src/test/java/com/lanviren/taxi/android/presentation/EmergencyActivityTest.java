/*
 * Drives the app against Start's test server. A driver profile with two SOS phones is stored, then
 * the main screen's callback button is tapped. The EmergencyActivity is built from the intent that
 * main started, and its second number is tapped to check the dial intent.
 */
package com.lanviren.taxi.android.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Start;

import java.util.ArrayList;
import java.util.List;

import model.DriverProfile;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmergencyActivityTest {
    /**
     * A class rule, so one server serves the whole class; profiles put into it are what the app
     * reads at launch.
     */
    @ClassRule
    public static final TestRule server = Start.SERVER;

    @Test
    public void sosWithTwoPhonesOffersBothAndDialsThePickedOne() throws Exception {
        DriverProfile profile = new DriverProfile();
        profile.sosPhones = new ArrayList<>(List.of("112", "911"));
        Start.server.profiles.put(Start.DRIVER, profile);
        Activity main = Start.launch();
        main.findViewById(R.id.main_callback).performClick();
        // Idling the main looper runs the work posted by the click, so the start of the next
        // activity is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric only records the start request, so the screen is built from the captured
        // intent.
        EmergencyActivity sos = Robolectric.buildActivity(EmergencyActivity.class,
                shadowOf(main.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals("112", ((TextView) sos.findViewById(R.id.emergency_first)).getText().toString());

        sos.findViewById(R.id.emergency_second).performClick();
        // The second button dials "tel:911" and finishes the SOS screen.
        assertEquals("tel:911", shadowOf(main.getApplication()).getNextStartedActivity().getDataString());
        assertTrue(sos.isFinishing());
    }
}
