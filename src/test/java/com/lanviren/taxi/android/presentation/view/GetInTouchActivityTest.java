/*
 * A Robolectric test that the get-in-touch page shows the contact from the driver's profile. The
 * profile is put on the server before launch, and the page is reached through the side menu's
 * Settings row and then the Get in touch row.
 */
package com.lanviren.taxi.android.presentation.view;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Screens;
import com.lanviren.taxi.driver.Start;

import entity.Contact;

import model.DriverProfile;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GetInTouchActivityTest {
    @ClassRule
    public static final TestRule server = Start.SERVER;

    @Test
    public void theSettingsMenuOpensTheCompanysContact() throws Exception {
        DriverProfile profile = new DriverProfile();
        profile.contact = new Contact("dispatch", "Dispatch", "+44 20 7946 0001");
        // It is put before launch, so launch's computeIfAbsent keeps this profile instead of
        // adding its default one.
        Start.server.profiles.put(Start.DRIVER, profile);
        GetInTouchActivity page = (GetInTouchActivity) Screens.open(Screens.open(Start.launch(), R.id.lc_drawer_navigation, "Settings"), R.id.list_page_items, "Get in touch");
        // The title is the contact's second field, Dispatch, not its first, dispatch.
        assertEquals("Dispatch", ((TextView) page.findViewById(R.id.get_in_touch_title)).getText().toString());
        assertEquals("+44 20 7946 0001", ((TextView) page.findViewById(R.id.get_in_touch_phone)).getText().toString());
    }
}
