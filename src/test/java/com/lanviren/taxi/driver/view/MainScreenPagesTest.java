/*
 * Each test prepares Start.server (profile, account, offers, clock offset or tariff selection),
 * launches the app through Start.launch, and follows the page that a main-screen control opens. It
 * then checks what that page shows and what reaches the server. Screens.tap yields the page a tap
 * opens, Screens.until waits on a condition, and Screens.built holds each built screen's
 * ActivityController for replaying its lifecycle. The server is static, so the test that shifts
 * the clock puts it back.
 */
package com.lanviren.taxi.driver.view;

import com.lanviren.taxi.driver.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lanviren.taxi.driver.DriverApplication;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Start;

import entity.Channel;
import entity.Offer;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import model.Address;
import model.DriverProfile;
import model.RadiusConfig;
import model.TariffSelection;
import model.TripLocation;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import protocol.AccountInfo;

import routing.GeocodeResult;

import se.ContactChannel;

/** The pages that the main screen's buttons open, as the driver opens them. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenPagesTest {
    @ClassRule
    public static final TestRule server = Start.SERVER;

    @Test
    public void channelsPickedGoToTheServerAndTheMainScreenWorksInThem() throws Exception {
        DriverProfile profile = new DriverProfile();
        // Two channels are available, and profile.channels gives each id its display name, which
        // is why the label reads Airport after saving.
        profile.availableChannels = new ArrayList<>(List.of(Address.of("airport"), Address.of("city")));
        profile.channels = List.of(new Channel("airport", "Airport"), new Channel("city", "City"));
        Start.server.profiles.put(Start.DRIVER, profile);
        // The driver's account is reached through the city's channel, which the page lists first.
        AccountInfo account = new AccountInfo();
        account.contactInfo = new AccountInfo.ContactInfo();
        account.contactInfo.channel = new ContactChannel("city");
        Start.server.accounts.put(Start.DRIVER, account);
        Activity main = Start.launch();
        TextView working = main.findViewById(R.id.main_pager);
        assertEquals("Pick your working channels", working.getText().toString());
        DriverSelectChannelsActivity channels = (DriverSelectChannelsActivity) Screens.tap(working);
        ViewGroup list = channels.findViewById(R.id.select_channels_list);
        // Rows show the channel id rather than its name, so the first row reads "city".
        assertEquals("city", ((TextView) list.getChildAt(0)).getText().toString());

        // The driver picks the second row, airport, and select_channels_primary saves the choice
        // and closes the page.
        list.getChildAt(1).performClick();
        channels.findViewById(R.id.select_channels_primary).performClick();
        Screens.until(channels::isFinishing);
        assertTrue(channels.isFinishing());
        // The saved list holds airport alone.
        assertEquals(List.of(Address.of("airport")), Start.server.preferences.channels);
        assertEquals("Working channels: Airport", working.getText().toString());
        // The summary counts the one working channel and no busy ones.
        assertEquals("Channels: 1, busy: 0", ((TextView) main.findViewById(R.id.main_summary)).getText().toString());
    }

    @Test
    public void scheduledOffersAreAnsweredOnTheirRows() throws Exception {
        DriverScheduledJobsActivity jobs = (DriverScheduledJobsActivity) Screens.tap(Start.launch().findViewById(R.id.main_image));
        TabLayout tabs = jobs.findViewById(R.id.scheduled_jobs_filter_tabs);
        for (String name : List.of("offer-1", "offer-2")) {
            Offer offer = new Offer();
            offer.address = new Address(name);
            offer.scheduled = true;
            // 86,400,000 ms is one day past the epoch, and the row must show it as a medium date
            // with a short time in the default locale and zone.
            offer.startTime = 86_400_000L;
            GeocodeResult place = new GeocodeResult();
            place.placeName = "Station Square";
            offer.dropoff = new TripLocation(null, place);
            Start.server.offer(offer, name);
        }
        // Both offers must be counted on the second tab before it is selected.
        Screens.until(() -> tabs.getTabCount() == 2 && "Offers (2)".contentEquals(tabs.getTabAt(1).getText()));
        tabs.getTabAt(1).select();
        RecyclerView list = jobs.findViewById(R.id.scheduled_jobs_list);
        // RecyclerView creates its rows during layout, so the list is laid out before any row is
        // read.
        list.layout(0, 0, 480, 1600);
        View row = list.getChildAt(0);
        assertEquals(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(86_400_000L)),
                ((TextView) row.findViewById(R.id.scheduled_job_time)).getText().toString());
        assertEquals("Station Square", ((TextView) row.findViewById(R.id.scheduled_job_destination)).getText().toString());
        assertEquals("Accept", ((TextView) row.findViewById(R.id.scheduled_job_accept)).getText().toString());
        assertEquals("Reject", ((TextView) row.findViewById(R.id.scheduled_job_reject)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.scheduled_job_accepted).getVisibility());

        row.findViewById(R.id.scheduled_job_accept).performClick();
        // The first row is accepted and the second rejected, so the rejected offer leaves the list
        // and the accepted one stays, marked accepted.
        list.getChildAt(1).findViewById(R.id.scheduled_job_reject).performClick();
        Screens.until(() -> "Offers (1)".contentEquals(tabs.getTabAt(1).getText()));
        // The list is laid out again so it shows the one remaining row.
        list.layout(0, 0, 480, 1600);
        assertEquals("offer-1", Start.server.orders.get(new Address("offer-1")));
        assertEquals(1, list.getChildCount());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.scheduled_job_accepted).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.scheduled_job_accept).getVisibility());
    }

    @Test
    public void aClockTheServerFindsWrongOpensTheTimeCheck() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        // The server's clock is 10 minutes ahead of the device's (and so is the profile's time):
        // the main screen opens the time check once it is shown.
        Start.server.clockOffset = 600_000L;
        Activity check = Start.launch();
        // The offset is put back right after launch so later tests in the run see the server's
        // clock in step.
        Start.server.clockOffset = 0L;
        assertEquals(app.getString(R.string.sync_time_wrong_timezone),
                ((TextView) check.findViewById(R.id.sync_time_message)).getText().toString());
        check.findViewById(R.id.retry_btn).performClick();
        // Retry opens the system date settings.
        assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        // Back on the main page, its menu open, as the app comes to the front again: the clock is
        // still off, so the menu closes and the time check opens.
        Screens.built.get(check).pause().stop().destroy();
        // Screens.built can also hold main screens built under another application object, so
        // matching this test's app picks this test's main page.
        DriverMainActivity main = (DriverMainActivity) Screens.built.keySet().stream()
                .filter(screen -> screen instanceof DriverMainActivity && screen.getApplication() == app).findFirst().get();
        DrawerLayout drawer = main.findViewById(R.id.lc_drawer_layout);
        // Passing false opens the drawer without animation, so it is open at once.
        drawer.openDrawer(GravityCompat.START, false);
        // Stop, then restart and resume, stands for the app coming to the front again.
        Screens.built.get(main).pause().stop().restart().resume();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(DriverSyncTimeActivity.class, Screens.next().getClass());
    }

    @Test
    public void theWorkingRadiusStartsAtTheDriversAndShowsAgainOnceSaved() throws Exception {
        DriverProfile profile = new DriverProfile();
        profile.radiusConfig = new RadiusConfig(10_000L);
        profile.radiusCeiling = 20_000L;
        Start.server.profiles.put(Start.DRIVER, profile);
        // The profile's radius is 10,000 with a ceiling of 20,000, but the selection holds 12,000,
        // which the label shows. Read as metres, 12,000 / 1,609.344 ≈ 7.46, shown as 7.5 mi.
        Start.server.selection = new TariffSelection();
        Start.server.selection.workingRadius = 12_000L;
        Activity main = Start.launch();
        DriverMideViaActivity radius = (DriverMideViaActivity) Screens.tap(main.findViewById(R.id.main_map_container));
        assertEquals("7.5 mi", ((TextView) radius.findViewById(R.id.working_radius_label)).getText().toString());

        View decrease = radius.findViewById(R.id.working_radius_decrease);
        // The decrease is pressed as a raw down and up touch, and one press takes 12,000 to the
        // 10,000 saved below.
        decrease.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        decrease.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        radius.findViewById(R.id.working_radius_save).performClick();
        Screens.until(radius::isFinishing);
        assertEquals(Long.valueOf(10_000L), Start.server.selection.workingRadius);
        radius = (DriverMideViaActivity) Screens.tap(main.findViewById(R.id.main_map_container));
        // 10,000 / 1,609.344 ≈ 6.21, shown as 6.2 mi, so the reopened page starts at the saved
        // radius.
        assertEquals("6.2 mi", ((TextView) radius.findViewById(R.id.working_radius_label)).getText().toString());
    }
}
