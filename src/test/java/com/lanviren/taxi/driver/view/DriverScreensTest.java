/*
 * Sets up the location services screen through Robolectric, which takes it as far as resume. The
 * window must carry the full-screen flag, and the screen must stay open on back.
 */
package com.lanviren.taxi.driver.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The driver's screens: each lays itself out as its rules say.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverScreensTest {
    @Test
    public void locationServicesScreenIsFullScreenAndIgnoresBack() {
        DriverTurnOnLocationServicesActivity activity = Robolectric.setupActivity(DriverTurnOnLocationServicesActivity.class);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }
}
