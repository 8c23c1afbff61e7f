package com.lanviren.taxi.driver;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.android.presentation.view.SignInStatusActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DriverApplicationTest {

    @BeforeClass
    public static void serve() throws Exception {
        Start.serve();
    }

    @AfterClass
    public static void stop() throws Exception {
        Start.stop();
    }

    @Test
    public void launcherShowsTheStateOfTheStartOnceTheServerAnsweredTheInit() throws Exception {
        SignInStatusActivity screen = (SignInStatusActivity) Start.launch();
        assertEquals("Connected", ((TextView) screen.findViewById(R.id.sign_in_status)).getText().toString());
    }
}
