/*
 * Checks three paths from the driver's drawer: logging out from the profile menu once the driver
 * confirms, the subscription details screen under Settings and its back arrow, and the vehicle
 * screen under Profile. Each test seeds Start's shared server with the records that the screen
 * shows, opens screens through Screens.open by the label of a list row, and compares text views.
 * Records put on the shared server are removed in finally blocks, so later tests on the same
 * server don't see them.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.lanviren.taxi.driver.DriverApplication;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Screens;
import com.lanviren.taxi.driver.Start;
import com.lanviren.taxi.driver.view.DriverSubscriptionDetailsActivity;
import com.lanviren.taxi.driver.view.DriverVehicleInfoActivity;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import model.ActiveSession;
import model.DriverProfile;
import model.PlaceRecord;
import model.Vehicle;
import model.WalletBalance;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DriverMenuPresenterTest {
    @ClassRule
    public static final TestRule server = Start.SERVER;

    @Test
    public void theLogOutRowSignsOutOnlyOnceTheDriverConfirms() throws Exception {
        Activity main = Start.launch();
        Activity menu = Screens.open(main, R.id.lc_drawer_navigation, "Profile");
        // The profile menu's fifth row: Log out.
        ((ViewGroup) menu.findViewById(R.id.list_page_items)).getChildAt(4).performClick();
        // Clicking the row only shows a dialog; the main page is still open, so signing out waits
        // on the positive button.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing() && !main.isFinishing());

        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Connected", ProfileMenuScreensTest.signInStatus((DriverApplication) main.getApplication()));
        // Every page of the driver closes: the main page and the profile menu over it.
        assertTrue(main.isFinishing() && menu.isFinishing());
    }

    @Test
    public void theSettingsListTheSubscriptionOfADriverWhoHasOneWhoseDetailsShowItAndItsArrowCloses() throws Exception {
        // The profile turns subscriptions on, which is what brings the Subscription row into
        // Settings.
        DriverProfile profile = new DriverProfile();
        profile.name = "Lanviren Taxi";
        profile.currency = new model.Currency("EUR");
        profile.subscriptionEnabled = true;
        Start.server.profiles.put(Start.DRIVER, profile);
        PlaceRecord held = new PlaceRecord();
        held.name = "Weekly pass";
        // 1250 minor units of EUR appear as 12.50 EUR on both the price line and the payment line.
        held.price = new WalletBalance(1250L, "EUR");
        held.period = "7 days";
        held.startDate = 1_767_225_600_000L;
        // The end lies seven days of 86 400 000 ms after the start. The screen's dates are
        // compared using the default date format, which the test also formats with.
        held.endDate = held.startDate + 7 * 86_400_000L;
        held.payments = List.of(new PlaceRecord.Payment(held.startDate, new WalletBalance(1250L, "EUR")));
        Start.server.subscriptionsHeld.put(Start.DRIVER, held);
        // The finally block takes the subscription off the shared server even when an assertion
        // fails.
        try {
            Activity settings = Screens.open(Start.launch(), R.id.lc_drawer_navigation, "Settings");
            Activity details = Screens.open(settings, R.id.list_page_items, "Subscription");
            assertEquals(DriverSubscriptionDetailsActivity.class, details.getClass());
            assertEquals("Subscription", ((Toolbar) details.findViewById(R.id.toolbar)).getTitle().toString());
            // What the server holds of the driver's subscription (ExitPresenter's SHOW_SUBSCRIPTION_INFO).
            DateFormat dates = DateFormat.getDateInstance();
            assertEquals("Weekly pass", text(details, R.id.subscription_name));
            assertEquals("Price: 12.50 EUR", text(details, R.id.subscription_price));
            assertEquals("Period: 7 days", text(details, R.id.subscription_period));
            assertEquals("From " + dates.format(new Date(held.startDate)), text(details, R.id.subscription_start));
            assertEquals("Until " + dates.format(new Date(held.endDate)), text(details, R.id.subscription_end));
            assertEquals("Paid " + dates.format(new Date(held.startDate)) + ": 12.50 EUR", text(details, R.id.subscription_payments));
            // Its presenter (ExitPresenter) closes it from the toolbar's arrow.
            Toolbar toolbar = details.findViewById(R.id.toolbar);
            // The toolbar's navigation arrow is found by its type, so every ImageButton child is
            // clicked.
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                if (toolbar.getChildAt(i) instanceof ImageButton) {
                    toolbar.getChildAt(i).performClick();
                }
            }
            assertTrue(details.isFinishing());
        } finally {
            Start.server.subscriptionsHeld.remove(Start.DRIVER);
        }
    }

    /**
     * Reads the text of the TextView with the given id on a screen; the cast fails if that id
     * names another kind of view.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theVehicleRowOpensTheVehicleScreenWithTheDriversVehicle() throws Exception {
        // Each vehicle field appears on its own line with a label prefix, and the int year is
        // shown as 2021.
        ActiveSession driver = new ActiveSession();
        driver.vehicle = new Vehicle();
        driver.vehicle.number = "AB 123 C";
        driver.vehicle.brand = "Skoda";
        driver.vehicle.model = "Octavia";
        driver.vehicle.color = "White";
        driver.vehicle.year = 2021;
        Start.server.drivers.put(Start.DRIVER, driver);
        // Removal in finally keeps this driver's vehicle from leaking into other tests on the
        // shared server.
        try {
            Activity profile = Screens.open(Start.launch(), R.id.lc_drawer_navigation, "Profile");
            Activity vehicle = Screens.open(profile, R.id.list_page_items, "Vehicle");
            assertEquals(DriverVehicleInfoActivity.class, vehicle.getClass());
            assertEquals("Number: AB 123 C", text(vehicle, R.id.vehicle_number));
            assertEquals("Brand: Skoda", text(vehicle, R.id.vehicle_brand));
            assertEquals("Model: Octavia", text(vehicle, R.id.vehicle_model));
            assertEquals("Colour: White", text(vehicle, R.id.vehicle_color));
            assertEquals("Year: 2021", text(vehicle, R.id.vehicle_year));
            // A vehicle's type has no value that the server can send (VehicleType names none).
            assertEquals(View.GONE, vehicle.findViewById(R.id.vehicle_type).getVisibility());
        } finally {
            Start.server.drivers.remove(Start.DRIVER);
        }
    }
}
