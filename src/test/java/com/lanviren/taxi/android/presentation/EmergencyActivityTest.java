package com.lanviren.taxi.android.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.lanviren.taxi.driver.DriverApplication;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Start;

import driver.DriverModel;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmergencyActivityTest {
    @ClassRule
    public static final TestRule server = Start.SERVER;

    @Test
    public void sosWithTwoPhonesOffersBothAndDialsThePickedOne() throws Exception {
        Activity main = Start.launch();
        // The driver's SOS phones as the session tells the main screen of them.
        DriverModel.of(((DriverApplication) main.getApplication()).graph.rideSessionManager).sosEvents.onNext(List.of("112", "911"));
        main.findViewById(R.id.main_callback).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EmergencyActivity sos = Robolectric.buildActivity(EmergencyActivity.class,
                shadowOf(main.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals("112", ((TextView) sos.findViewById(R.id.emergency_first)).getText().toString());

        sos.findViewById(R.id.emergency_second).performClick();
        assertEquals("tel:911", shadowOf(main.getApplication()).getNextStartedActivity().getDataString());
        assertTrue(sos.isFinishing());
    }
}
