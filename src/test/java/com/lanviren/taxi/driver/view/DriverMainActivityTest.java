/*
 * Drives DriverMainActivity under Robolectric against the shared Start.server. Each test gets the
 * main screen fresh from Start.launch, changes what the server holds or publishes, then waits with
 * Screens.until, taps with Screens.tap or takes the next started screen from Screens.next. It then
 * asserts on views, the map fragment, dialogs or started intents. Leaving a page and coming back
 * is replayed on the ActivityController that Screens.built keeps for a screen: pause and stop,
 * then restart and resume. Tests that add heatmap points or nearby drivers clear the static
 * server's lists at the end, since that state outlives the test.
 */
package com.lanviren.taxi.driver.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import base.BaseMapFragment;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Screens;
import com.lanviren.taxi.driver.Start;

import domain.ProfileKey;

import java.text.DateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import map.HeatmapLayer;

import model.Address;
import model.ConfigSnapshot;
import model.Currency;
import model.DriverProfile;
import model.Transaction;
import model.TransactionsMessage;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import session.SessionEvent;

@RunWith(RobolectricTestRunner.class)
public class DriverMainActivityTest {

    /**
     * As a class rule it wraps all the tests here once, not each test on its own.
     */
    @ClassRule
    public static final TestRule server = Start.SERVER;

    private DriverMainActivity activity;

    /** The main screen as the app's start opens it for a signed-in driver. */
    @Before
    public void open() throws Exception {
        // The cast relies on Start.launch returning the main screen for this signed-in driver.
        activity = (DriverMainActivity) Start.launch();
    }

    @Test
    public void avatarOpensTheSideMenu() {
        DrawerLayout drawer = activity.findViewById(R.id.lc_drawer_layout);
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));
        activity.findViewById(R.id.avatar).performClick();
        // The slide runs frame by frame as the drawer is drawn; each computeScroll is one frame.
        for (int frame = 0; frame < 60; frame++) {
            // Sixty 16 ms steps advance the main looper by 960 ms in all, so the open animation
            // has finished by the time isDrawerOpen is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void theWalletsBalanceShowsInEurosAndOpensTheCreditInfo() throws Exception {
        // The server's new batch of the wallet: a payment of 7.25 that left 12.75.
        Transaction paid = new Transaction();
        // Amounts are in minor units: 725 is 7.25, and 1275 is the 12.75 that the balance must
        // show.
        paid.amount = 725L;
        paid.balance = 1275L;
        paid.currency = new Currency("EUR");
        paid.generation = 5L;
        TransactionsMessage wallet = new TransactionsMessage();
        wallet.transactions = new ArrayList<>(List.of(paid));
        Start.server.publish(wallet);
        TextView balance = activity.findViewById(R.id.main_balance);
        // The test reads the balance only once the view has text, so the assertion does not run
        // before the published batch reaches the screen.
        Screens.until(() -> balance.length() > 0);
        assertEquals("12.75 EUR", balance.getText().toString());

        Activity credit = Screens.tap(balance);
        assertEquals("12.75 EUR", ((TextView) credit.findViewById(R.id.credit_info_balance)).getText().toString());
    }

    @Test
    public void mapWorkRunsWithTheMapFragment() {
        List<BaseMapFragment> maps = new ArrayList<>();
        // The size check right after shows that the callback has already run once by the time
        // doWithMap returns. It is given the fragment in R.id.map, whose imageView is the
        // activity's avatar view.
        activity.doWithMap(maps::add);
        assertEquals(1, maps.size());
        assertSame(activity.getSupportFragmentManager().findFragmentById(R.id.map), maps.get(0));
        assertSame(activity.findViewById(R.id.avatar), maps.get(0).imageView);
    }

    @Test
    public void cornerPanelHasAllCornersRoundedInTheBackgroundColour() {
        // cornerLazy's value is the corner panel, a TextView whose background must be a
        // GradientDrawable.
        GradientDrawable background = (GradientDrawable) ((TextView) activity.cornerLazy.getValue()).getBackground();
        float radius = activity.getResources().getDimension(R.dimen.cc_corner_radius_ral);
        // GradientDrawable keeps eight radii, an x and a y for each of the four corners. Filling
        // all eight with one radius means every corner is rounded alike.
        float[] radii = new float[8];
        java.util.Arrays.fill(radii, radius);
        assertArrayEquals(radii, background.getCornerRadii(), 0f);
        // getColor() is the fill's ColorStateList, and its default colour must equal the resolved
        // cc_background colour.
        assertEquals(activity.getColor(R.color.cc_background), background.getColor().getDefaultColor());
    }

    @Test
    public void guidelineFollowsTheStatusBallAfterLayout() {
        View ball = activity.findViewById(R.id.status_ball);
        // Idling the main looper lets the layout pass, and anything posted after it, run before
        // the guideline's params are read.
        shadowOf(Looper.getMainLooper()).idle();
        ConstraintLayout.LayoutParams params =
                (ConstraintLayout.LayoutParams) activity.findViewById(R.id.guideline).getLayoutParams();
        // The expected start is the ball's left edge plus the status ball width dimension, in
        // pixels.
        assertEquals(ball.getLeft() + activity.getResources().getDimensionPixelSize(R.dimen.dd_status_ball_width),
                params.guideBegin);
        assertTrue(params.guideBegin > 0);
    }

    @Test
    public void backToTripShowsInPlaceOfTheOnlineSwitchWhileTheOrderIsOnItsWay() throws Exception {
        // TripPagesTest.trip builds the session event for a trip with this id, and its
        // info.address keys the server's trips.
        SessionEvent order = TripPagesTest.trip("trip-back");
        Start.server.trips.put(order.info.address, order);
        // Moving the trip to STARTED opens DriverOnTheWayActivity over the main page, which is the
        // screen Screens.next returns.
        Start.server.move(order.info.address, ProfileKey.STARTED);
        leaveForTheMainPage((DriverOnTheWayActivity) Screens.next());
        // While the order is on its way, main_button (back to the trip) shows in place of
        // main_left_text, the online switch.
        View back = activity.findViewById(R.id.main_button);
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.main_left_text).getVisibility());
        // Tapping the button opens the trip's screen again, and after the driver leaves it once
        // more the button still shows.
        leaveForTheMainPage((DriverOnTheWayActivity) Screens.tap(back));
        assertEquals(View.VISIBLE, back.getVisibility());

        // Once the dispatcher cancels the order and it leaves the server's trips, the page must
        // turn back to the online switch.
        Start.server.move(order.info.address, ProfileKey.CANCELLED_BY_DISPATCHER);
        Start.server.trips.remove(order.info.address);
        Screens.until(() -> back.getVisibility() == View.GONE);
        assertEquals(View.GONE, back.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_left_text).getVisibility());
        // The driver is on the main page: no other opens over it.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aPreorderAssignedToTheDriverIsToldOnTheMainPageAndGoesInTheCalendar() throws Exception {
        SessionEvent order = TripPagesTest.trip("preorder-1");
        // The note and the time feed both the dialog's message and the start of the calendar
        // event.
        order.note = "Two suitcases";
        order.time = 1893492000000L;
        Start.server.trips.put(order.info.address, order);
        Start.server.move(order.info.address, ProfileKey.ASSIGNED);
        Start.server.trips.remove(order.info.address);
        // The main page shows: the dialog shows at once.
        AlertDialog[] told = new AlertDialog[1];
        // A one-slot array holds the dialog because a lambda can only capture effectively final
        // locals. The match is by title because other dialogs, such as the location policy
        // question, may be among those shown.
        Screens.until(() -> (told[0] = (AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> "New future order".equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))).findFirst().orElse(null)) != null);
        // The message has three lines: the trip's address from TripPagesTest.trip, the note, then
        // order.time in the default date-time format of the test's locale.
        assertEquals("Harbour Road 4\nTwo suitcases\n" + DateFormat.getDateTimeInstance().format(new Date(order.time)),
                shadowOf(told[0]).getMessage().toString());

        told[0].getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling after OK lets the click's work run before the started intent is taken.
        shadowOf(Looper.getMainLooper()).idle();
        // ACTION_INSERT with a title and EXTRA_EVENT_BEGIN_TIME is the calendar provider's
        // insert-event intent. Its begin time must equal order.time exactly.
        Intent calendar = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals("New future order", calendar.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals(order.time, calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0L));
    }

    @Test
    public void theHeatmapThatTheProfileAllowsBringsTheServersPointsToTheMapUntilSwitchedOff() throws Exception {
        // This is the server's one heatmap point, at latitude 51.5, which the layer's first point
        // must carry.
        Start.server.heatmap.add(new ConfigSnapshot(51.5, -0.1, 5f, 0L));
        // The driver's profile is taken from the server, changed in place to allow the heatmap,
        // stamped with the device's current time and published again.
        DriverProfile profile = Start.server.profiles.get(Start.DRIVER);
        profile.heatmapAvailable = true;
        profile.serverTime = System.currentTimeMillis();
        Start.server.publish(profile);
        View heatmap = activity.findViewById(R.id.main_heatmap);
        // A visible heatmap button is the sign that the profile allowing it has reached the page.
        Screens.until(() -> heatmap.getVisibility() == View.VISIBLE);
        heatmap.performClick();
        // The layer belongs to the map fragment in R.id.map, and its points are read only after
        // the wait sees them set.
        HeatmapLayer layer = ((BaseMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).heatmap;
        Screens.until(() -> layer.points != null);
        assertEquals(51.5, ((ConfigSnapshot) layer.points.get(0)).latitude, 0.0);
        assertTrue(layer.overlayState.visible);

        // Off, the map's heatmap goes.
        heatmap.performClick();
        assertFalse(layer.active);
        assertFalse(layer.overlayState.visible);
        // Start.server is static, so clearing its heatmap keeps this point out of later tests.
        Start.server.heatmap.clear();
    }

    @Test
    public void theDriversControlThatTheProfileAllowsPutsTheDriversNearOnTheMapUntilSwitchedOff() throws Exception {
        // driver-2 is put on the server at latitude 51.51 before the profile allows the control.
        Start.server.drive(Address.of("driver-2"), new ConfigSnapshot(51.51, -0.12, 5f, 0L));
        DriverProfile profile = Start.server.profiles.get(Start.DRIVER);
        profile.driversControlAvailable = true;
        profile.serverTime = System.currentTimeMillis();
        TextView channels = activity.findViewById(R.id.main_pager);
        // The test empties the label so the wait below has a change to watch for.
        channels.setText("");
        Start.server.publish(profile);
        // The profile came once the main page shows its channels again; the control shows as the
        // main page shows again.
        Screens.until(() -> channels.length() > 0);
        // Screens.built maps each built screen to its ActivityController, and pause, stop, restart
        // and resume replay the driver leaving and coming back.
        ActivityController<?> main = Screens.built.get(activity);
        main.pause().stop();
        main.restart().resume();
        CompoundButton drivers = activity.findViewById(R.id.main_drivers);
        assertEquals(View.VISIBLE, drivers.getVisibility());
        // Switching the control on fills map.drivers, keyed by the driver's address string.
        drivers.performClick();
        BaseMapFragment map = (BaseMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map);
        assertEquals(51.51, map.drivers.get("driver-2").position.latitude, 0.0);
        assertTrue(drivers.isChecked());
        // A driver added while the control is on reaches the map without another click, making two
        // in all.
        Start.server.drive(Address.of("driver-3"), new ConfigSnapshot(51.49, -0.1, 5f, 0L));
        Screens.until(() -> map.drivers.size() == 2);
        assertEquals(-0.1, map.drivers.get("driver-3").position.longitude, 0.0);

        // Once the control is off, the map's drivers must be gone at once, with no wait.
        drivers.performClick();
        assertTrue(map.drivers.isEmpty());
        // Clears Start.server's nearby list, which is static like the rest of the server, so later
        // tests start without it.
        Start.server.nearby.clear();
    }

    @Test
    public void theTrafficSwitchTurnsTheMapsTrafficOnAndOff() {
        CompoundButton traffic = activity.findViewById(R.id.main_traffic);
        BaseMapFragment map = (BaseMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map);
        // Traffic starts off on the map fragment.
        assertFalse(map.trafficEnabled);
        traffic.performClick();
        // Each click is followed by idling the main looper, so the map is read after any queued
        // work from the click has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(map.trafficEnabled);
        assertTrue(traffic.isChecked());
        traffic.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(map.trafficEnabled);
    }

    @Test
    public void theMainPageAsksForTheLocationPolicyOnceShowsTheMenusTitleAndThatNotificationsAreOff() throws Exception {
        // Right after launch, the latest dialog shown is the location policy question.
        AlertDialog policy = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Location data", shadowOf(policy).getTitle().toString());
        // After the driver accepts and the looper idles, the drawer's name must read Menu.
        policy.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Menu", ((TextView) activity.findViewById(R.id.main_drawer_name)).getText().toString());

        // The driver turns notifications off and comes back, offline: the notice shows, the policy doesn't.
        shadowOf(activity.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        ActivityController<?> main = Screens.built.get(activity);
        main.pause().stop();
        main.restart().resume();
        // The same dialog object is still the latest, so coming back raised no new dialog.
        assertSame(policy, ShadowDialog.getLatestDialog());
        View notice = activity.findViewById(R.id.main_notifications);
        assertEquals(View.VISIBLE, notice.getVisibility());
        notice.performClick();
        // The notice opens the system's per-app notification settings. The extra is the value of
        // Settings.EXTRA_APP_PACKAGE and must name this app's package.
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals(activity.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
    }

    /** The driver leaves the trip's page for the main page under it, which stopped while the trip's showed. */
    private void leaveForTheMainPage(DriverOnTheWayActivity trip) {
        // The steps follow the order on a device: the covered main page is stopped, the trip's
        // screen handles back, then the main page restarts and resumes.
        ActivityController<?> main = Screens.built.get(activity);
        main.pause().stop();
        trip.onBackPressed();
        main.restart().resume();
    }

    @Test
    public void backMovesTheTaskBackInsteadOfFinishing() {
        // Only isFinishing is checked: back must not finish the main screen.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }
}
