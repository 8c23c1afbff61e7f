package com.lanviren.taxi.driver;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.android.presentation.view.SignInStatusActivity;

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
    public void launcherShowsTheStateOfTheStartOnceTheServerAnsweredTheInit() throws Exception {
        SignInStatusActivity screen = (SignInStatusActivity) Start.launch();
        assertEquals("Connected", ((TextView) screen.findViewById(R.id.sign_in_status)).getText().toString());
    }
}
