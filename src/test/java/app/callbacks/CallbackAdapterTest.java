/*
 * Checks CallbackAdapter, which pairs a target with an int selector; invoke(arg) runs the
 * behaviour that selector picks for that target. The tests cover descriptors, push receipt
 * analytics, a file store's end, recomposer shutdown, alignment-line collection, drawable and
 * configuration callbacks, snapshot signalling and a few activity callbacks. Two tests check
 * toString of descriptor and map-view classes directly. Analytics are read from Robolectric's log
 * under the FirebaseAnalytics tag, and the list grows over a whole test.
 */
package app.callbacks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.RemoteMessage;
import com.lanviren.taxi.android.R;
import com.lanviren.taxi.android.presentation.auth.AuthActivity;
import com.lanviren.taxi.android.presentation.view.ViewImageActivity;
import com.stripe.android.stripecardscan.cardscan.CardScanActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.function.IntBinaryOperator;

import descriptors.DescriptorImpl;
import descriptors.SerialDescriptor;
import json.GeneratedDescriptor;
import kotlin.Unit;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import layout.AlignmentLine;
import maps.KeySetView;
import maps.ValuesView;
import node.AlignmentLinesCollector;
import node.AlignmentLinesOwner;
import node.LayoutCoordinator;
import platform.SnapshotNotifier;
import runtime.MutableState;
import runtime.Recomposer;
import runtime.RecomposerState;
import storage.FileDataStore;
import storage.FinalState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {

    /**
     * Gives each test a fresh directory, which is deleted after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static List<String> analyticsEvents() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            events.add(item.msg);
        }
        return events;
    }

    /**
     * Wraps raw extras, such as google.sent_time and google.priority, in a push message.
     */
    private static RemoteMessage message(Bundle bundle) {
        return new RemoteMessage(bundle);
    }

    @Test
    public void descriptorsPrintEachElementWithItsSerialName() {
        SerialDescriptor intType = () -> "int";
        DescriptorImpl point = new DescriptorImpl("Point", new String[] {"x", "y"},
                new SerialDescriptor[] {intType, intType});
        // Prints the serial name, then each element name with its element's serial name.
        assertEquals("Point(x: int, y: int)", point.toString());
        GeneratedDescriptor line = new GeneratedDescriptor("Line", new String[] {"from"},
                new SerialDescriptor[] {point});
        // A nested descriptor is printed by its serial name only, not expanded.
        assertEquals("Line(from: Point)", line.toString());
        // Selector 16 with index 2 reads element 2 of a two-element descriptor, one past the end.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new CallbackAdapter(point, 16).invoke(2));
    }

    @Test
    public void mapViewsPrintThemselvesAsThis() {
        Map<Object, Object> map = new LinkedHashMap<>();
        // The view is built before the entries go in, and its output shows them, so it reads the
        // live map.
        ValuesView values = new ValuesView(map);
        map.put("a", 1);
        map.put("b", values);
        // An element that is the view itself prints as (this) instead of recursing into its own
        // toString.
        assertEquals("[1, (this)]", values.toString());

        Map<Object, Object> byIdentity = new IdentityHashMap<>();
        // An identity map lets the view itself be a key without relying on its equals or hashCode.
        KeySetView keys = new KeySetView(byIdentity);
        byIdentity.put(keys, 1);
        assertEquals("[(this)]", keys.toString());
    }

    @Test
    public void silentPushIsCountedUnderItsOwnPrefixWithItsDelayBucket() {
        Bundle bundle = new Bundle();
        bundle.putString("push_tag", "orders");
        // A push_tag marks the push as silent, and the sent time is stored as a string 90 seconds
        // in the past.
        bundle.putString("google.sent_time", String.valueOf(System.currentTimeMillis() - 90_000L));
        new CallbackAdapter(message(bundle), 26).invoke(new FirebaseAnalytics());
        // Silent pushes use the DEV_FCM_Silent_ prefix; a 90 second delay falls into the bucket
        // named 1_min, its lower bound.
        assertEquals(List.of("DEV_FCM_Silent_Received", "DEV_FCM_Silent_Throttled_1_min"), analyticsEvents());
    }

    @Test
    public void pushDelayBucketsAreNamedAfterTheirLowerBound() {
        long now = System.currentTimeMillis();
        Bundle quick = new Bundle();
        quick.putLong("google.sent_time", now - 1_000L);
        quick.putString("google.priority", "high");
        new CallbackAdapter(message(quick), 26).invoke(new FirebaseAnalytics());
        // A one-second-old high-priority push logs only the receipt, with no delay event.
        assertEquals(List.of("DEV_FCM_Received"), analyticsEvents());

        Bundle late = new Bundle();
        late.putLong("google.sent_time", now - 12_000L);
        // A 12-second delay lands in the bucket named 10_sec.
        new CallbackAdapter(message(late), 26).invoke(new FirebaseAnalytics());
        Bundle unparsable = new Bundle();
        unparsable.putString("google.sent_time", "soon");
        // An unparsable sent time is reported in the 30_min bucket.
        new CallbackAdapter(message(unparsable), 26).invoke(new FirebaseAnalytics());
        assertEquals(List.of("DEV_FCM_Received", "DEV_FCM_Received", "DEV_FCM_Throttled_10_sec",
                "DEV_FCM_Received", "DEV_FCM_Throttled_30_min"), analyticsEvents());
    }

    @Test
    public void endedStoreRecordsItsFailureAndGivesItsFileBack() throws Exception {
        File file = folder.newFile("settings.pb");
        FileDataStore store = new FileDataStore(() -> file);
        // While the first store holds the file, a second store for the same file throws
        // IllegalStateException.
        store.file();
        assertThrows(IllegalStateException.class, () -> new FileDataStore(() -> file).file());

        // Selector 13 with null ends the store: its state becomes null and the file is released
        // for the next store.
        new CallbackAdapter(store, 13).invoke(null);
        assertNull(store.state.getValue());
        FileDataStore next = new FileDataStore(() -> file);
        assertEquals(file, next.file());

        IllegalStateException failure = new IllegalStateException("disk full");
        // Ending with a throwable keeps it in a FinalState, and the file is still released.
        new CallbackAdapter(next, 13).invoke(failure);
        assertSame(failure, ((FinalState) next.state.getValue()).cause);
        assertEquals(file, new FileDataStore(() -> file).file());
    }

    @Test
    public void recomposerWithRunningJobShutsDownThroughTheJobsCompletion() {
        Recomposer recomposer = new Recomposer();
        CompletableJob job = JobKt.Job(null);
        recomposer.runnerJob = job;
        IllegalStateException cause = new IllegalStateException("effect failed");
        // Selector 99 with a runner job set cancels the job, drops the pending continuation and
        // keeps the given cause as closeCause.
        new CallbackAdapter(recomposer, 99).invoke(cause);
        assertTrue(job.isCancelled());
        assertNull(recomposer.pendingContinuation);
        assertSame(cause, recomposer.closeCause);
        assertEquals(RecomposerState.ShutDown, recomposer.state.getValue());
    }

    @Test
    public void recomposerWithoutJobClosesAtOnce() {
        Recomposer recomposer = new Recomposer();
        IllegalStateException cause = new IllegalStateException("effect failed");
        // Without a runner job the recomposer closes at once, wrapping the cause in a
        // CancellationException.
        new CallbackAdapter(recomposer, 99).invoke(cause);
        assertTrue(recomposer.closeCause instanceof CancellationException);
        assertSame(cause, recomposer.closeCause.getCause());
        assertEquals(RecomposerState.ShutDown, recomposer.state.getValue());
    }

    @Test
    public void childLinesAreMovedUpToTheOwnerAndMerged() {
        IntBinaryOperator first = Math::min;
        // Lines merge with Math.min, so of 18 and 16 the collector keeps 16.
        AlignmentLine baseline = new AlignmentLine("FirstBaseline", first);
        LayoutCoordinator ownerInner = new LayoutCoordinator(null, 0);
        LayoutCoordinator middle = new LayoutCoordinator(ownerInner, 10);
        // Each coordinator is built with its outer coordinator and the offset that the trace below
        // adds when a value passes it.
        LayoutCoordinator childInner = new LayoutCoordinator(middle, 5);
        childInner.alignmentLines.put(baseline, 3);
        middle.alignmentLines.put(baseline, 6);
        AlignmentLinesCollector collector = new AlignmentLinesCollector(new AlignmentLinesOwner(ownerInner));
        AlignmentLinesOwner child = new AlignmentLinesOwner(childInner);

        new CallbackAdapter(collector, 2).invoke(child);
        // An inactive child contributes no lines.
        assertTrue(collector.lines.isEmpty());

        child.active = true;
        new CallbackAdapter(collector, 2).invoke(child);
        // 3 + 5 + 10 from the child's inner coordinator, 6 + 10 from the middle one; the first wins.
        assertEquals(Integer.valueOf(16), collector.lines.get(baseline));
        // Collecting clears the child's dirty flag.
        assertEquals(false, child.lineState().dirty);
    }

    @Test
    public void cornerShapeUsesTheColorAndRadii() {
        float[] radii = {1, 1, 2, 2, 3, 3, 4, 4};
        // Selector 7 builds a rectangle in the given ARGB colour, with eight radii as an x and y
        // pair for each corner.
        GradientDrawable drawable = (GradientDrawable) new CallbackAdapter(radii, 7).invoke(0xFF336699);
        assertEquals(GradientDrawable.RECTANGLE, drawable.getShape());
        assertEquals(0xFF336699, drawable.getColor().getDefaultColor());
        assertArrayEquals(radii, drawable.getCornerRadii(), 0f);
    }

    @Test
    public void configurationIsStoredAsACopy() {
        MutableState state = new MutableState(null);
        Configuration config = new Configuration();
        config.fontScale = 1f;
        // Selector 8 stores a copy, so the later fontScale change does not reach the state.
        new CallbackAdapter(state, 8).invoke(config);
        config.fontScale = 2f;
        assertEquals(1f, ((Configuration) state.getValue()).fontScale, 0f);
    }

    @Test
    public void onlyTheFirstPendingChangeSendsASignal() {
        // pending is static and shared across tests, so it is reset so that the first invoke sees
        // no pending change.
        SnapshotNotifier.pending.set(false);
        int[] signals = {0};
        // The last argument is called once for each element that is never delivered.
        Channel<Unit> channel = ChannelKt.Channel(Channel.UNLIMITED, BufferOverflow.SUSPEND, signal -> {
            signals[0]++;
            return Unit.INSTANCE;
        });
        CallbackAdapter notifier = new CallbackAdapter(channel, 10);
        notifier.invoke(null);
        // The first call sets pending and queues a signal; the second sees pending already set and
        // queues nothing.
        notifier.invoke(null);
        // Cancelling hands each queued signal to the undelivered-element handler.
        channel.cancel((CancellationException) null);
        assertEquals(1, signals[0]);
        assertTrue(SnapshotNotifier.pending.get());
    }

    @Test
    public void imageGetsTheTopInsetAsPadding() {
        ViewImageActivity activity = Robolectric.buildActivity(ViewImageActivity.class).setup().get();
        View image = activity.findViewById(R.id.image);
        image.setPadding(4, 0, 6, 8);
        // Selector 17 applies the top inset, 24, as the image's top padding and keeps the other
        // three sides.
        new CallbackAdapter(activity, 17).invoke(24);
        assertEquals(4, image.getPaddingLeft());
        assertEquals(24, image.getPaddingTop());
        assertEquals(6, image.getPaddingRight());
        assertEquals(8, image.getPaddingBottom());
    }

    @Test
    public void missingPhoneHintIntentIsLoggedNotThrown() {
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        // Selector 0 with null makes the phone-hint launch fail; the failure is logged at error
        // level, not thrown.
        new CallbackAdapter(activity, 0).invoke(null);
        assertEquals("Launching the PendingIntent for select phone number failed",
                ShadowLog.getLogsForTag("AuthActivity").get(0).msg);
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("AuthActivity").get(0).type);
    }

    @Test
    public void backOnTheScannerRecordsTheCancel() {
        CardScanActivity activity = Robolectric.buildActivity(CardScanActivity.class).setup().get();
        // Selector 27 records a user cancel on the scanner; the callback's empty body shows that
        // its presence alone is enough.
        new CallbackAdapter(activity, 27).invoke(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
            }
        });
        assertEquals("user_canceled", activity.scanResult);
    }
}
