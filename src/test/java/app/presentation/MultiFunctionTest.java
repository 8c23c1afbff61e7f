/*
 * Exercises MultiFunction, whose integer constructor argument selects what apply, test, bind or
 * bindTo does. The tests run under Robolectric so that SQLite, Base64, RxJava and Android views
 * work on the JVM. Each test builds its own inputs, runs one or more selectors and checks only the
 * observable result, so the tests share no state.
 */
package app.presentation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import changes.Change;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.lanviren.taxi.driver.R;

import io.reactivex.rxjava3.core.Completable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import offers.Offer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rows.DriverTextRow;

import stored.StoredEntry;

import subscription.TextModel;

import topup.TopUpTexts;

import views.TextRow;

@RunWith(RobolectricTestRunner.class)
public class MultiFunctionTest {

    @Test
    public void loadsOnlyTheTransportContextsThatHaveEvents() {
        // Passing null to create opens an in-memory database, so the tables exist only for this
        // test.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras TEXT)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER)");
        // Extras are stored Base64-encoded, and the assertions below expect the loader to decode
        // them back to the same three bytes.
        String extras = Base64.encodeToString(new byte[] {1, 2, 3}, Base64.DEFAULT);
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 2, ?)", new Object[] {extras});
        db.execSQL("INSERT INTO transport_contexts VALUES (2, 'idle', 0, NULL)");
        db.execSQL("INSERT INTO transport_contexts VALUES (3, 'plain', 1, NULL)");
        // Context 2 gets no events and must be skipped. Context 1 has two events but must still
        // appear only once, so the expected size is 2 (contexts 1 and 3), not 3.
        db.execSQL("INSERT INTO events (context_id) VALUES (1), (1), (3)");

        // Selector 11 reads the whole database and returns the matching contexts as a raw List,
        // which is why each element is cast below.
        List contexts = (List) new MultiFunction(11).apply(db);

        assertEquals(2, contexts.size());
        TransportContext first = (TransportContext) contexts.get(0);
        assertEquals("cct", first.getBackendName());
        // Context 1 stores the integer priority 2, which is expected to come back as
        // Priority.HIGHEST.
        assertEquals(Priority.HIGHEST, first.getPriority());
        assertArrayEquals(new byte[] {1, 2, 3}, first.getExtras());
        // Context 3 stores NULL extras, which must map to null rather than to an empty array.
        assertNull(((TransportContext) contexts.get(1)).getExtras());

        // Context 2 has no events, so this cursor is empty, and selector 12 must report false for
        // it.
        Cursor cursor = db.rawQuery("SELECT * FROM events WHERE context_id = 2", null);
        assertEquals(false, new MultiFunction(12).apply(cursor));
        cursor.close();
    }

    @Test
    public void unselectedChannelFailsTheCheckIn() {
        ((Completable) new MultiFunction(28).apply(false)).test()
                .assertError(error -> "Channel not selected".equals(error.getMessage()));
        ((Completable) new MultiFunction(28).apply(true)).test().assertComplete();
    }

    @Test
    public void presentOptionalsAreAppendedInOrder() {
        List list = new ArrayList(Arrays.asList("a"));
        // Selector 0 appends only the present values of the two optionals, first then second, and
        // returns the very list it was given (assertSame), not a copy.
        Object result = new MultiFunction(0).apply(list, Optional.of("b"), Optional.empty());
        assertSame(list, result);
        assertEquals(Arrays.asList("a", "b"), list);
        // Here the first optional is empty and the second present, so "c" lands after the earlier
        // "b".
        new MultiFunction(0).apply(list, Optional.empty(), Optional.of("c"));
        assertEquals(Arrays.asList("a", "b", "c"), list);
    }

    @Test
    public void changesPassByConsumptionAndDifference() {
        // A null stored value with a null new value counts as unchanged, while "old" against "new"
        // counts as edited.
        Change same = new Change(new StoredEntry(null), null);
        Change edited = new Change(new StoredEntry("old"), "new");
        // Selector 14 passes only while the change is not consumed: the same object fails once
        // consumed is set to true.
        assertTrue(new MultiFunction(14).test(same));
        same.consumed = true;
        assertFalse(new MultiFunction(14).test(same));
        // Selector 15 passes only when the stored and new values differ, so the unchanged change
        // fails and the edited one passes.
        assertFalse(new MultiFunction(15).test(same));
        assertTrue(new MultiFunction(15).test(edited));

        Offer offer = new Offer(5L);
        offer.active = false;
        assertFalse(new MultiFunction(25).test(offer));
        // Selector 1 accepts false and unboxes its argument, so a null input throws
        // NullPointerException instead of returning a result.
        assertTrue(new MultiFunction(1).test(false));
        assertThrows(NullPointerException.class, () -> new MultiFunction(1).test(null));
    }

    @Test
    public void rowsShowTheirTexts() {
        Application app = RuntimeEnvironment.getApplication();
        // The row wrappers find their views by the ids row_title and row_subtitle, so both ids
        // must be in the root before a row is built around it.
        LinearLayout root = new LinearLayout(app);
        TextView title = new TextView(app);
        title.setId(R.id.row_title);
        TextView subtitle = new TextView(app);
        subtitle.setId(R.id.row_subtitle);
        root.addView(title, new ViewGroup.LayoutParams(10, 10));
        root.addView(subtitle, new ViewGroup.LayoutParams(10, 10));

        // Selector 1 writes the first text into the title view and the second into the subtitle
        // view.
        new MultiFunction(1).bindTo(new TopUpTexts("Card", "Visa 4242"), new DriverTextRow(root));
        assertEquals("Card", title.getText().toString());
        assertEquals("Visa 4242", subtitle.getText().toString());

        // Selector 0 binds a single-text model, and only the title is checked; it overwrites the
        // earlier "Card".
        new MultiFunction(0).bind(new TextModel("Monthly plan"), new TextRow(root));
        assertEquals("Monthly plan", title.getText().toString());
    }
}
