/*
 * Checks three suppliers that turn component data into display strings, plus a binder that fills a
 * two-text row from two suppliers. The en-rUS qualifier fixes the locale, so resource texts are
 * English and numbers use comma grouping, as in "1,250". setUp gives each test a fresh
 * AppComponent built around a MessageSender for the Robolectric application.
 */
package app.presentation;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanviren.taxi.driver.R;

import di.AppComponent;

import java.util.function.Supplier;

import messaging.MessageSender;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import protocol.Address;
import protocol.ProfileRecord;

import rows.DriverTextRow;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public class SuppliersTest {
    private Application app;
    private AppComponent component;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        component = new AppComponent(new MessageSender(app));
    }

    @Test
    public void componentKindsPickTheTexts() {
        // Kinds 0 and 3 both yield "Details", so different kinds may map to the same text.
        assertEquals("Details", new ComponentSupplier(component, 0).get());
        assertEquals("Details", new ComponentSupplier(component, 3).get());
        assertEquals("Tap a line to change it", new ComponentSupplier(component, 2).get());
        assertEquals("Contact support if something is wrong", new ComponentSupplier(component, 7).get());
    }

    @Test
    public void profileKindsFormatPlaceAddressAndAmount() {
        // The place name has leading, trailing and repeated spaces, and the street has a double
        // space. The expected strings show that both are trimmed and their inner runs collapsed to
        // single spaces.
        ProfileRecord record = new ProfileRecord("  Central   Station ", new Address("Main  Street 5", 1250L), 25000L);
        assertEquals("Central Station", new ConfiguredSupplier(component, record, 0).get());
        // Kind 1 joins the cleaned street with the distance 1250, grouped as "1,250" and followed
        // by " m". Kind 2 prefixes the amount 25000, grouped as "25,000".
        assertEquals("Address: Main Street 5, 1,250 m", new ConfiguredSupplier(component, record, 1).get());
        assertEquals("Amount: 25,000", new ConfiguredSupplier(component, record, 2).get());
    }

    @Test
    public void timestampKindsUseTheTimeFormatOrTheTimeText() {
        long timestamp = 0L;
        // The expected text comes from the same time format the supplier reads, so the test need
        // not hard-code a timezone-dependent string for epoch 0.
        String expected = component.sender.dateFormats().timeFormat.format(new java.util.Date(timestamp));
        assertEquals(expected, new TimestampSupplier(component, timestamp, 0).get());
        // Kind 1 must equal "Time: " followed by epoch 0 formatted as HH:mm in the default
        // timezone.
        String time = new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date(timestamp));
        assertEquals("Time: " + time, new TimestampSupplier(component, timestamp, 1).get());
    }

    @Test
    public void binderFillsTheRowFromBothSuppliersOnEveryBind() {
        LinearLayout root = new LinearLayout(app);
        TextView title = new TextView(app);
        title.setId(R.id.row_title);
        TextView subtitle = new TextView(app);
        subtitle.setId(R.id.row_subtitle);
        root.addView(title, new ViewGroup.LayoutParams(10, 10));
        root.addView(subtitle, new ViewGroup.LayoutParams(10, 10));
        DriverTextRow row = new DriverTextRow(root);
        // The one-element array lets the lambda count its calls, so each get returns "Bound n"
        // with n one higher than before.
        int[] calls = {0};
        Supplier counting = () -> "Bound " + (++calls[0]);

        TextPairBinder binder = new TextPairBinder(new ComponentSupplier(component, 0), counting);
        binder.bindTo(row);
        // Binding twice must call the second supplier again rather than reuse a cached text, so
        // the subtitle ends as "Bound 2", not "Bound 1".
        binder.bindTo(row);

        assertEquals("Details", title.getText().toString());
        assertEquals("Bound 2", subtitle.getText().toString());
    }
}
