/*
 * Robolectric tests of the list page that the side menu opens for Profile and for Settings,
 * checking its rows, subtitle, title and switch. Each test launches the app afresh and opens the
 * page with Screens.open; rows() reads the titles in child order.
 */
package com.lanviren.taxi.android.presentation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Screens;
import com.lanviren.taxi.driver.Start;

import java.util.ArrayList;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListPageActivityTest {
    @ClassRule
    public static final TestRule server = Start.SERVER;

    /**
     * Reads the item_title view of each row, so every row must have one; the order is the list's
     * child order.
     */
    private static List<String> rows(ListPageActivity page) {
        List<String> labels = new ArrayList<>();
        ViewGroup rows = page.findViewById(R.id.list_page_items);
        for (int i = 0; i < rows.getChildCount(); i++) {
            labels.add(((TextView) rows.getChildAt(i).findViewById(R.id.item_title)).getText().toString());
        }
        return labels;
    }

    @Test
    public void theProfileMenuShowsTheDriversCompanyAndItsItemsAndClosesWithItsButton() throws Exception {
        ListPageActivity profile = (ListPageActivity) Screens.open(Start.launch(), R.id.lc_drawer_navigation, "Profile");
        // The subtitle is the name of the profile that launch signed in with, which is launch's
        // default here because no test in this class puts another.
        assertEquals(Start.server.profiles.get(Start.DRIVER).name, ((TextView) profile.findViewById(R.id.list_page_subtitle)).getText().toString());
        assertEquals(List.of("Personal info", "Work profile", "Vehicle", "Documents", "Log out", "Delete account"), rows(profile));
        assertEquals("Profile", ((Toolbar) profile.findViewById(R.id.toolbar)).getTitle().toString());
        ((Toolbar) profile.findViewById(R.id.toolbar)).getChildAt(0).performClick();
        assertTrue(profile.isFinishing());
    }

    @Test
    public void theSettingsMenuShowsTheBubbleOff() throws Exception {
        ListPageActivity settings = (ListPageActivity) Screens.open(Start.launch(), R.id.lc_drawer_navigation, "Settings");
        assertEquals(List.of("Channels", "Background restrictions", "Floating button"), rows(settings));
        // The third row is the Floating button row, whose switch is visible and off.
        ViewGroup bubble = (ViewGroup) ((ViewGroup) settings.findViewById(R.id.list_page_items)).getChildAt(2);
        assertEquals(View.VISIBLE, bubble.findViewById(R.id.item_switch).getVisibility());
        assertEquals(false, ((androidx.appcompat.widget.SwitchCompat) bubble.findViewById(R.id.item_switch)).isChecked());
    }
}
