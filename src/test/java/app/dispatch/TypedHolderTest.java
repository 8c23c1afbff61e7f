/*
 * Robolectric tests for TypedHolder, whose constructors each put it in a different role, checked
 * here one role per test: a preference store on a WorkDatabase, a table of span slots with
 * full-span items, a Single observer with an error hook, future completers, an analytics event
 * router, a startup step, a view callback queue, a resolver, a callback relay and a view of regex
 * match groups. Several tests read or set the public target and state fields directly. The slots
 * helper exposes the int table behind target, so growth, shifting and clearing can be checked
 * value by value. No test shares a holder or a database with another test.
 */
package app.dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.SystemClock;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;

import callback.CallbackHandle;
import callback.CallbackTarget;

import com.google.common.util.concurrent.ListenableFuture;

import core.ConfigTarget;

import crash.CrashController;

import events.EventReceiver;

import hooks.HookHolder;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.observers.TestObserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.text.MatchGroup;
import kotlin.text.MatchNamedGroupCollection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pending.CallbackState;

import resolver.StringResolver;

import settings.AppSettings;

import spans.SpanItem;

import startup.StartupContext;

import util.DataPair;

@RunWith(RobolectricTestRunner.class)
public class TypedHolderTest {

    /**
     * Casts target to the slot table; it is only used here on holders built with kind 5 after
     * ensureCapacity has been called.
     */
    private static int[] slots(TypedHolder holder) {
        return (int[]) holder.target;
    }

    @Test
    public void preferencesAreWrittenAndReadInTheWorkDatabase() {
        // The direct executor runs queries on the calling thread, and the last argument asks for a
        // test database, so no rows outlive the test.
        WorkDatabase db = WorkDatabase.create(RuntimeEnvironment.getApplication(), Runnable::run, new SystemClock(), true);
        try {
            TypedHolder preferences = new TypedHolder(db);
            // A key that was never written reads as null, not as zero.
            assertNull(preferences.getLongPreference("last_cancel_all_time_ms"));
            preferences.insertInTransaction(new Preference("last_cancel_all_time_ms", 42L));
            assertEquals(Long.valueOf(42L), preferences.getLongPreference("last_cancel_all_time_ms"));
            // A second write of the key replaces the row; a NULL value reads back as null.
            preferences.insertInTransaction(new Preference("last_cancel_all_time_ms", (Long) null));
            assertNull(preferences.getLongPreference("last_cancel_all_time_ms"));
        } finally {
            // Closing in finally releases the database even when an assertion fails first.
            db.close();
        }
    }

    @Test
    public void spanSlotsGrowByDoublingAndKeepTheirValues() {
        // Kind 5 with no full-span item list, so only the slot table is exercised.
        TypedHolder lookup = new TypedHolder(5, null, null);
        // The first request for index 3 yields an 11-slot table.
        lookup.ensureCapacity(3);
        assertEquals(11, slots(lookup).length);
        // Slots that have never been assigned hold -1.
        assertEquals(-1, slots(lookup)[10]);
        slots(lookup)[4] = 2;
        lookup.ensureCapacity(30);
        // 44 is 11 doubled twice: 22 is still not past index 30, 44 is.
        assertEquals(44, slots(lookup).length);
        // Values already set survive the copy into the larger table.
        assertEquals(2, slots(lookup)[4]);
        assertEquals(-1, slots(lookup)[43]);
    }

    @Test
    public void insertingAndRemovingItemsShiftsSlotsAndFullSpanItems() {
        List<SpanItem> items = new ArrayList<>(Arrays.asList(new SpanItem(1), new SpanItem(3), new SpanItem(6)));
        // The list is shared with the holder, so the test sees every shift and removal on the same
        // SpanItem objects.
        TypedHolder lookup = new TypedHolder(5, null, items);
        lookup.ensureCapacity(3);
        for (int i = 0; i < 11; i++) {
            slots(lookup)[i] = i;
        }
        // Trace of insertGap(2, 3): values from slot 2 move up by 3, the three opened slots become
        // -1, and the values pushed past the end (8, 9, 10) are lost. Items at or after 2 move by
        // 3 (3 to 6, 6 to 9), while the item at 1 stays.
        lookup.insertGap(2, 3);
        assertArrayEquals(new int[]{0, 1, -1, -1, -1, 2, 3, 4, 5, 6, 7}, slots(lookup));
        assertEquals(1, items.get(0).position);
        assertEquals(6, items.get(1).position);
        assertEquals(9, items.get(2).position);

        // Removing 5..8 drops the item at 6 and moves the one at 9 down to 5.
        lookup.removeGap(5, 4);
        // Values 2 to 5 in slots 5 to 8 are gone, 6 and 7 move from slots 9 and 10 down to 5 and
        // 6, and the freed tail is filled with -1.
        assertArrayEquals(new int[]{0, 1, -1, -1, -1, 6, 7, -1, -1, -1, -1}, slots(lookup));
        assertEquals(2, items.size());
        assertEquals(5, items.get(1).position);
    }

    @Test
    public void invalidatingSlotsStopsAtTheNextFullSpanItem() {
        // With no slot table yet there is nothing to clear, and -1 is returned.
        assertEquals(-1, new TypedHolder(5, null, null).deleteAndTrim(0));

        List<SpanItem> items = new ArrayList<>(Arrays.asList(new SpanItem(2), new SpanItem(5), new SpanItem(2)));
        TypedHolder lookup = new TypedHolder(5, null, items);
        lookup.ensureCapacity(3);
        Arrays.fill(slots(lookup), 1);
        // Index 11 is one past the last slot (0 to 10), so nothing is cleared.
        assertEquals(-1, lookup.deleteAndTrim(11));
        // The last item at 2 goes; the first item at or past 2 (also at 2) bounds the cleared range.
        assertEquals(3, lookup.deleteAndTrim(2));
        // Only slot 2 is reset; the returned 3 is one past the bounding item's position and is the
        // exclusive end of the cleared range.
        assertArrayEquals(new int[]{1, 1, -1, 1, 1, 1, 1, 1, 1, 1, 1}, slots(lookup));
        assertEquals(1, items.size());
        assertEquals(5, items.get(0).position);
        // With no item left past the index, the whole tail is cleared.
        assertEquals(11, lookup.deleteAndTrim(7));
        // 11 is the table length: slots 7 to 10 are cleared, because the only item left, at 5,
        // lies before index 7.
        assertEquals(-1, slots(lookup)[10]);
        assertEquals(1, slots(lookup)[6]);
    }

    @Test
    public void singleErrorsPassTheErrorHookFirst() {
        List<Throwable> hooked = new ArrayList<>();
        // The hook supplies a Consumer that records every error passed to it.
        HookHolder recording = () -> (Consumer<Throwable>) hooked::add;
        IOException failure = new IOException("offline");

        TestObserver<Object> plain = new TestObserver<>();
        // Kind 6 wraps the observer: an error goes through the hook and still reaches the observer
        // unchanged.
        Single.error(failure).subscribe(new TypedHolder(6, recording, plain, false));
        plain.assertError(failure);
        assertEquals(Collections.singletonList(failure), hooked);

        TestObserver<Object> success = new TestObserver<>();
        Single.<Object>just("ride").subscribe(new TypedHolder(6, recording, success, false));
        // A success value passes straight to the observer.
        success.assertValue("ride");

        IllegalStateException hookFailure = new IllegalStateException("hook");
        HookHolder throwing = () -> (Consumer<Throwable>) e -> {
            throw hookFailure;
        };
        TestObserver<Object> combined = new TestObserver<>();
        Single.error(failure).subscribe(new TypedHolder(6, throwing, combined, false));
        // When the hook itself throws, the observer gets a CompositeException holding the original
        // failure first and the hook's exception second.
        combined.assertError(e -> e instanceof CompositeException
                && ((CompositeException) e).getExceptions().equals(Arrays.asList(failure, hookFailure)));
    }

    @Test
    public void aCompleterHolderPassesTheFuturesResultOn() throws Exception {
        // getFuture runs the lambda at once with the completer; the returned string only labels
        // the future.
        ListenableFuture<Object> done = CallbackToFutureAdapter.getFuture(completer -> {
            new TypedHolder(completer).onSuccess("fare");
            return "kind 3";
        });
        // onSuccess sets the future to the given value.
        assertEquals("fare", done.get());

        IOException failure = new IOException("lost");
        ListenableFuture<Object> failed = CallbackToFutureAdapter.getFuture(completer -> {
            new TypedHolder(completer).onFailure(failure);
            return "kind 3";
        });
        ExecutionException thrown = assertThrows(ExecutionException.class, failed::get);
        // The failure arrives wrapped in ExecutionException, and its cause is the same instance.
        assertSame(failure, thrown.getCause());
    }

    @Test
    public void kindOneTurnsFailuresIntoNullOrCancelsTheSource() throws Exception {
        // Nothing ever completes this future, so it stays pending until it is cancelled.
        ListenableFuture<Object> source = CallbackToFutureAdapter.getFuture(completer -> "source");
        // A one-element array lets the lambda hand the holder out, since a lambda can only capture
        // effectively final locals.
        TypedHolder[] holder = new TypedHolder[1];
        ListenableFuture<Object> result = CallbackToFutureAdapter.getFuture(completer -> {
            holder[0] = new TypedHolder(1, completer, source);
            return "kind 1";
        });
        holder[0].onFailure(new CancellationException());
        // A cancellation cancels the source instead of completing the result.
        assertTrue(source.isCancelled());
        assertFalse(result.isDone());

        holder[0].onFailure(new IOException("lost"));
        // Any other failure completes the result with null instead of failing it.
        assertNull(result.get());
        // The completer is already done, so a second result breaks the state check.
        assertThrows(IllegalStateException.class, () -> holder[0].onSuccess(null));
    }

    @Test
    public void kindFourCompletesWithTheHeldConfig() throws Exception {
        ConfigTarget config = new ConfigTarget() {
        };
        ListenableFuture<Object> result = CallbackToFutureAdapter.getFuture(completer -> {
            // Kind 4 ignores the success value and completes with the config it holds.
            new TypedHolder(4, completer, config).onSuccess(null);
            return "kind 4";
        });
        // assertSame shows it is the very object passed in.
        assertSame(config, result.get());
    }

    @Test
    public void aPlainAppFindsNoDevelopmentPlatform() {
        Context context = RuntimeEnvironment.getApplication();
        // A DataPair of the Robolectric application and null leaves both fields null.
        TypedHolder platform = new TypedHolder(new DataPair(context, null));
        assertNull(platform.target);
        assertNull(platform.state);
    }

    @Test
    public void analyticsEventsGoToTheReceiverOfTheirOrigin() {
        List<String> crashEvents = new ArrayList<>();
        List<String> otherEvents = new ArrayList<>();
        EventReceiver crash = (name, params) -> crashEvents.add(name);
        EventReceiver other = (name, params) -> otherEvents.add(name + ":" + params.size());
        // Kind 10 with two receivers: the first takes crash-origin events, the second everything
        // else.
        TypedHolder listener = new TypedHolder(10, crash, other);

        Bundle params = new Bundle();
        params.putString("_o", "clx");
        Bundle fromCrashReporter = new Bundle();
        fromCrashReporter.putString("name", "_ae");
        fromCrashReporter.putBundle("params", params);
        // The "_o" value "clx" in params routes this event to the first receiver, under the name
        // held in "name".
        listener.onAnalyticsEvent(1, fromCrashReporter);

        Bundle withoutParams = new Bundle();
        withoutParams.putString("name", "ride_started");
        // With no params bundle the second receiver still gets a params object, empty, hence the
        // suffix 0.
        listener.onAnalyticsEvent(2, withoutParams);
        // A bundle without a name reaches neither receiver, as the two list checks show.
        listener.onAnalyticsEvent(3, new Bundle());

        assertEquals(Collections.singletonList("_ae"), crashEvents);
        assertEquals(Collections.singletonList("ride_started:0"), otherEvents);

        // Without a receiver for its origin, an event is dropped, not handed to the other one.
        new TypedHolder(10, crash, null).onAnalyticsEvent(4, withoutParams);
        assertEquals(Collections.singletonList("_ae"), crashEvents);
    }

    @Test
    public void settingsAtStartupSendTheCachedCrashReports() {
        // The controller starts with two cached reports.
        CrashController controller = new CrashController(Arrays.asList("report 1", "report 2"));
        StartupContext startup = new StartupContext(new DataPair(RuntimeEnvironment.getApplication(), controller));
        List<Runnable> queued = new ArrayList<>();
        // The same kind 10 takes another role when given an Executor; adding tasks to a list
        // instead of running them lets the test count what was scheduled.
        TypedHolder step = new TypedHolder(10, (java.util.concurrent.Executor) queued::add, startup);

        // Null settings still give a successful task, but nothing is queued and the controller's
        // completion stays pending.
        assertTrue(step.then(null).isSuccessful());
        assertTrue(queued.isEmpty());
        assertFalse(controller.completion.getTask().isComplete());

        // Real settings complete the controller's completion and queue exactly one task; the
        // queued task itself is never run here.
        assertTrue(step.then(new AppSettings(RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0))).isSuccessful());
        assertTrue(controller.completion.getTask().isComplete());
        assertEquals(1, queued.size());
    }

    @Test
    public void viewCallbacksWaitForTheViewAndRunInOrder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        activity.setContentView(view);
        // Idling the main looper lets the activity finish laying out before the view is handed
        // over.
        shadowOf(Looper.getMainLooper()).idle();

        TypedHolder holder = new TypedHolder();
        List<String> calls = new ArrayList<>();
        holder.runOnView(v -> {
            calls.add("first " + (v == view));
            return Unit.INSTANCE;
        });
        holder.runOnView(v -> {
            calls.add("second");
            return Unit.INSTANCE;
        });
        // Callbacks registered before any view is attached are held, not run.
        assertTrue(calls.isEmpty());

        holder.attachView(view);
        // Attaching does not run them synchronously; they run once the main looper is idled.
        assertTrue(calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // Held callbacks run in registration order, and the first receives the attached view.
        assertEquals(Arrays.asList("first true", "second"), calls);

        holder.runOnView(v -> {
            calls.add("attached");
            return Unit.INSTANCE;
        });
        // Once a view is attached, a new callback runs at once without idling the looper.
        assertEquals("attached", calls.get(2));
    }

    @Test
    public void aResolverHolderAsksItsTargetWhenSubscribed() {
        TypedHolder holder = new TypedHolder(8, null, null);
        // The Single is taken while target is still null, so the lookup has to be deferred to
        // subscription time.
        Single<Object> single = holder.asSingle();
        holder.target = new StringResolver() {
            @Override
            public String resolve(String id) {
                return id;
            }

            @Override
            public long getLength() {
                return 0;
            }

            @Override
            public Single<Object> asSingle() {
                return Single.just("resolved");
            }
        };
        // Subscribing after target is set yields the resolver's own Single value.
        single.test().assertValue("resolved");
    }

    @Test
    public void aCallbackIsHandedOnOnlyUntilTheTargetIsDone() {
        List<CallbackHandle> handed = new ArrayList<>();
        CallbackTarget target = handed::add;
        CallbackState state = new CallbackState();
        // Kind 9 relays callbacks to target while state is not done.
        TypedHolder holder = new TypedHolder(9, target, state);
        CallbackHandle first = new CallbackHandle() {
        };
        CallbackHandle second = new CallbackHandle() {
        };

        holder.setCallback(first);
        state.done = true;
        // After state.done is set, the callback is stored in state rather than handed to target.
        holder.setCallback(second);

        assertEquals(Collections.singletonList(first), handed);
        assertSame(second, state.callback);
    }

    @Test
    public void aMatchHolderGivesTheMatchersGroups() {
        // Group 2 is optional and does not take part in matching "12mi", while the named group
        // unit matches "mi".
        Matcher matcher = Pattern.compile("(\\d+)(km)?(?<unit>mi)?").matcher("12mi");
        assertTrue(matcher.matches());
        // The holder exposes the groups through state as a Kotlin MatchNamedGroupCollection.
        MatchNamedGroupCollection groups = (MatchNamedGroupCollection) new TypedHolder(matcher, "12mi").state;

        // The size counts group 0 (the whole match) plus the three capturing groups.
        assertEquals(4, groups.size());
        assertEquals("12", groups.get(1).getValue());
        // A group that did not take part reads as null.
        assertNull(groups.get(2));
        MatchGroup unit = groups.get("unit");
        assertEquals("mi", unit.getValue());
        assertEquals(2, unit.getRange().getFirst());
        // The range is inclusive: "mi" covers indices 2 to 3, where Matcher.end would give 4.
        assertEquals(3, unit.getRange().getLast());
    }
}
