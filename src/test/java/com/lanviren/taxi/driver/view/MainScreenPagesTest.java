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

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lanviren.taxi.driver.DriverApplication;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Start;

import entity.Channel;
import entity.Offer;

import java.lang.reflect.Method;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import model.Address;
import model.DriverProfile;
import model.RadiusConfig;
import model.TariffSelection;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import protocol.AccountInfo;

import repository.OfferRepository;

import se.ContactChannel;

/** The pages that the main screen's buttons open, as the driver opens them. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenPagesTest {
    @ClassRule
    public static final TestRule server = Start.SERVER;

    @Test
    public void channelsPickedGoToTheServerAndTheMainScreenWorksInThem() throws Exception {
        DriverProfile profile = new DriverProfile();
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
        assertEquals("city", ((TextView) list.getChildAt(0)).getText().toString());

        list.getChildAt(1).performClick();
        channels.findViewById(R.id.select_channels_primary).performClick();
        Screens.until(channels::isFinishing);
        assertTrue(channels.isFinishing());
        assertEquals(List.of(Address.of("airport")), Start.server.preferences.channels);
        assertEquals("Working channels: Airport", working.getText().toString());
        assertEquals("Channels: 1, busy: 0", ((TextView) main.findViewById(R.id.main_summary)).getText().toString());
    }

    @Test
    public void scheduledJobsListTheOffersThatTheDriverAccepts() throws Exception {
        Offer offer = new Offer();
        offer.address = new Address("offer-1");
        offer.scheduled = true;
        offer.startTime = 86_400_000L;
        Start.server.offers.put(offer.address, "offer-1");
        Activity main = Start.launch();
        ((OfferRepository) ((DriverApplication) main.getApplication()).graph.offerRepository).store.cache.put(offer.address, offer);
        DriverScheduledJobsActivity jobs = (DriverScheduledJobsActivity) Screens.tap(main.findViewById(R.id.main_image));
        TabLayout tabs = jobs.findViewById(R.id.scheduled_jobs_filter_tabs);
        Screens.until(() -> tabs.getTabCount() == 2);
        tabs.getTabAt(1).select();
        RecyclerView list = jobs.findViewById(R.id.scheduled_jobs_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(offer.startTime)),
                ((TextView) row.findViewById(R.id.scheduled_job_time)).getText().toString());

        row.findViewById(R.id.scheduled_job_accept).performClick();
        Screens.until(() -> Start.server.orders.containsKey(offer.address));
        assertEquals("offer-1", Start.server.orders.get(offer.address));
        // Without a drag callback an app bar with no scrolled list could be dragged.
        AppBarLayout appBar = jobs.findViewById(R.id.appbar);
        Object behavior = ((CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).getBehavior();
        Method canDragView = behavior.getClass().getSuperclass().getDeclaredMethod("canDragView", View.class);
        canDragView.setAccessible(true);
        assertFalse((Boolean) canDragView.invoke(behavior, appBar));
    }

    @Test
    public void aClockTheServerFindsWrongOpensTheTimeCheck() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        // The server's clock is 10 minutes ahead of the device's (and so is the profile's time):
        // the main screen opens the time check once it is shown.
        Start.server.clockOffset = 600_000L;
        Activity check = Start.launch();
        Start.server.clockOffset = 0L;
        assertEquals(app.getString(R.string.sync_time_wrong_timezone),
                ((TextView) check.findViewById(R.id.sync_time_message)).getText().toString());
        check.findViewById(R.id.retry_btn).performClick();
        assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void theWorkingRadiusStartsAtTheDriversAndShowsAgainOnceSaved() throws Exception {
        DriverProfile profile = new DriverProfile();
        profile.radiusConfig = new RadiusConfig(10_000L);
        profile.radiusCeiling = 20_000L;
        Start.server.profiles.put(Start.DRIVER, profile);
        Start.server.selection = new TariffSelection();
        Start.server.selection.workingRadius = 12_000L;
        Activity main = Start.launch();
        DriverMideViaActivity radius = (DriverMideViaActivity) Screens.tap(main.findViewById(R.id.main_map_container));
        assertEquals("7.5 mi", ((TextView) radius.findViewById(R.id.working_radius_label)).getText().toString());

        View decrease = radius.findViewById(R.id.working_radius_decrease);
        decrease.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        decrease.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        radius.findViewById(R.id.working_radius_save).performClick();
        Screens.until(radius::isFinishing);
        assertEquals(Long.valueOf(10_000L), Start.server.selection.workingRadius);
        radius = (DriverMideViaActivity) Screens.tap(main.findViewById(R.id.main_map_container));
        assertEquals("6.2 mi", ((TextView) radius.findViewById(R.id.working_radius_label)).getText().toString());
    }
}
