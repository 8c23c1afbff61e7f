package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.lanviren.taxi.driver.DriverApplication;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Screens;
import com.lanviren.taxi.driver.Start;

import entity.ActiveSession;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileEditPresenterTest {
    @ClassRule
    public static final TestRule server = Start.SERVER;

    @Test
    public void theSavedProfileIsShownAgainAndSavingItUnchangedSendsNothing() throws Exception {
        Activity menu = Screens.open(Start.launch(), R.id.lc_drawer_navigation, "Profile");
        Activity first = Screens.open(menu, R.id.list_page_items, "Work profile");
        ((EditText) first.findViewById(R.id.profile_edit_first_text)).setText("B-77");
        first.findViewById(R.id.work_profile_button_1).performClick();
        repository.AccountApi server = ((DriverApplication) menu.getApplication()).context.accountScreens.accounts;
        ActiveSession saved = server.saved;

        Activity again = Screens.open(menu, R.id.list_page_items, "Work profile");
        assertEquals("B-77", ((EditText) again.findViewById(R.id.profile_edit_first_text)).getText().toString());
        again.findViewById(R.id.work_profile_button_1).performClick();
        assertSame(saved, server.saved);
        assertTrue(again.isFinishing());
    }
}
