/*
 * Exercises ImageReaderWrapper, whose constructors select unrelated behaviours: filtering location
 * snapshots by a time gap, printing fields under a PrintSchema, a set of TreeNodes checked by
 * depth, a request tracker, a pending-changes holder and a stream source. Each test builds its own
 * instance and reaches the internal collections through getTarget or getState, casting them to the
 * type that behaviour uses. Four tests set or read the pause flag, because the tracker clears
 * requests only when paused and commitNodes turns the flag off after a commit.
 */
package app.imagereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.wallet.payments.ConnectionTracker;

import buffers.StreamBuffer;

import collection.OpenHashMap;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function0;

import model.ConfigSnapshot;
import model.Entity;

import node.TreeNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import printing.PrintSchema;

import request.TrackedRequest;

import service.ServiceContainer;
import service.ServiceRecord;
import service.Services;

import text.TextBuilder;

import vector.ObjectVector;

@RunWith(RobolectricTestRunner.class)
public class ImageReaderWrapperTest {

    /**
     * Only the timestamp varies between snapshots, so timestamps are the only difference the
     * filter sees.
     */
    private static ConfigSnapshot at(long time) {
        return new ConfigSnapshot(1.0, 2.0, 5f, time);
    }

    @Test
    public void locationsCloserThanTheDelayToTheLastAcceptedOneAreDropped() {
        ImageReaderWrapper checker = new ImageReaderWrapper(0);
        // Traced: 1000 is kept; 1500 and 1899 are only 500 and 899 after it and are dropped; 1900
        // is 900 after it and kept; 500 lies before 1900 and is kept too. So a gap of 900 passes
        // and 899 does not.
        List<ConfigSnapshot> accepted = checker.acceptLocations(Arrays.asList(at(1000), at(1500), at(1899), at(1900), at(500)));
        assertEquals(Arrays.asList(1000L, 1900L, 500L), times(accepted));
        // A location from before the last accepted one is taken, and the fault is noted once.
        assertTrue(checker.getPaused());
        // These two snapshots are only 400 apart, well under 900, yet they pass, so passesDelay
        // does not judge by distance alone.
        assertTrue(checker.passesDelay(at(100), at(500)));
    }

    /**
     * Pulls out the timestamps so the accepted list can be compared with plain Long values.
     */
    private static List<Long> times(List<ConfigSnapshot> locations) {
        List<Long> times = new ArrayList<>();
        for (ConfigSnapshot location : locations) {
            times.add(location.timestamp);
        }
        return times;
    }

    @Test
    public void printerFollowsTheSchemaOfEachField() {
        // Index 1's entry suppresses its value entirely. Index 2's entry masks values as {..}, and
        // lists add their size, as in [3]. Index 3's entry is used with a null string that leaves
        // no output, and index 0 has no entry, so its values print plainly.
        Map<Integer, PrintSchema.Field> fields = new LinkedHashMap<>();
        fields.put(1, new PrintSchema.Field(true, false, true, Collections.emptyMap()));
        fields.put(2, new PrintSchema.Field(false, true, true, Collections.emptyMap()));
        fields.put(3, new PrintSchema.Field(false, false, false, Collections.emptyMap()));
        TextBuilder text = new TextBuilder();
        ImageReaderWrapper printer = new ImageReaderWrapper(text, new PrintSchema(fields));
        printer.appendValue("secret", 1, "password");
        printer.appendString(0, "name", "Ann");
        printer.appendString(2, "token", "abc");
        printer.appendString(3, "note", null);
        printer.appendValues(2, "ids", Arrays.asList(1, 2, 3));
        printer.appendValues(0, "tags", Arrays.asList("a", null));
        // Strings print quoted, list elements print unquoted with nulls as null, and the omitted
        // first field leaves no leading separator.
        assertEquals("name='Ann', token={..}, ids={..}[3], tags=[a, null]", text.toString());
    }

    @Test
    public void entitiesPrintWithTheSchemaOfTheirId() {
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("plate", "AB123");
        values.put("seats", 4);
        Entity car = new Entity(7, values);
        // The nested schema masks index 0 of an entity and is attached to field 0 of the outer
        // schema under entity id 7.
        Map<Integer, PrintSchema.Field> carFields = Collections.singletonMap(0, new PrintSchema.Field(false, true, true, Collections.emptyMap()));
        PrintSchema.Field withCar = new PrintSchema.Field(false, false, true, Collections.singletonMap(7, new PrintSchema(carFields)));
        TextBuilder text = new TextBuilder();
        ImageReaderWrapper printer = new ImageReaderWrapper(text, new PrintSchema(Collections.singletonMap(0, withCar)));
        printer.appendField(0, "car", car);
        printer.appendList(1, "cars", Arrays.asList(car, null));
        printer.appendField(2, "spare", null);
        // Field 0 applies the nested schema to the entity with id 7, so plate is masked. Field 1
        // has no outer entry and prints the entity in full, and null entities and null fields
        // print as null.
        assertEquals("car={plate={..}, seats=4}, cars=[{plate=AB123, seats=4}, null], spare=null", text.toString());
    }

    @Test
    public void depthSetChecksNodesAgainstTheirFirstDepth() {
        ImageReaderWrapper set = new ImageReaderWrapper(ImageReaderWrapper.KIND_DEPTH_SET);
        set.setPaused(true);
        TreeNode node = new TreeNode();
        node.attached = true;
        node.depth = 2;
        // Traced: the node is accepted at depth 2; while it is in the set, adding it again at
        // depth 3 throws; back at depth 2 it is removed; once detached, adding it throws.
        set.addNode(node);
        assertTrue(set.containsNode(node));
        node.depth = 3;
        assertThrows(IllegalStateException.class, () -> set.addNode(node));
        node.depth = 2;
        assertTrue(set.removeNode(node));
        assertFalse(set.containsNode(node));
        node.attached = false;
        assertThrows(IllegalStateException.class, () -> set.addNode(node));
    }

    @Test
    public void trackerRestartsUnfinishedRequestsUnlessPaused() {
        ImageReaderWrapper tracker = new ImageReaderWrapper(ImageReaderWrapper.KIND_REQUEST_TRACKER);
        // getTarget is the request set the tracker works on; adding to it is how requests enter
        // the tracker here.
        @SuppressWarnings("unchecked")
        Set<Object> requests = (Set<Object>) tracker.getTarget();
        TrackedRequest running = new TrackedRequest();
        TrackedRequest done = new TrackedRequest();
        done.complete();
        requests.add(running);
        requests.add(done);
        // While unpaused, the running request stays running and the completed one stays complete.
        tracker.cancelUnfinished();
        assertTrue(running.running);
        assertTrue(done.isComplete());

        tracker.setPaused(true);
        // While paused, the unfinished request is cleared and kept in the state list, and the
        // string form counts both requests in the set.
        tracker.cancelUnfinished();
        assertTrue(running.isCleared());
        assertEquals(Collections.singletonList(running), tracker.getState());
        assertTrue(tracker.toString().endsWith("{numRequests=2, isPaused=true}"));

        // removeAndCancel returns true for a tracked request and drops it from the pending list,
        // false for an unknown one, and true for null.
        assertTrue(tracker.removeAndCancel(running));
        assertTrue(((List<?>) tracker.getState()).isEmpty());
        assertFalse(tracker.removeAndCancel(new TrackedRequest()));
        assertTrue(tracker.removeAndCancel(null));
    }

    @Test
    public void commitCopiesEachChangedContainersRecordThenClears() {
        ImageReaderWrapper changes = new ImageReaderWrapper(ImageReaderWrapper.KIND_PENDING_CHANGES);
        Services services = new Services();
        // For this kind, getTarget is the OpenHashMap of changed containers, keyed by container
        // with TRUE values.
        OpenHashMap changed = (OpenHashMap) changes.getTarget();
        List<ServiceContainer> containers = new ArrayList<>();
        // Each container starts with an "old" record while services.records holds its "new" one,
        // which commitNodes must copy in.
        for (int i = 0; i < 20; i++) {
            ServiceContainer container = new ServiceContainer(services, new ServiceRecord("old " + i));
            containers.add(container);
            changed.put(container, Boolean.TRUE);
            services.records.put(container, new ServiceRecord("new " + i));
        }
        changes.setPaused(true);
        // After the commit, each container holds its new record, the map is empty and the pause
        // flag is off.
        ImageReaderWrapper.Companion.commitNodes(changes);
        for (int i = 0; i < 20; i++) {
            assertEquals("new " + i, containers.get(i).record.value);
        }
        assertEquals(0, changed.size);
        assertFalse(changes.getPaused());

        // A container built with a null record and absent from services.records makes commitNodes
        // throw, and its entry stays in the map.
        changed.put(new ServiceContainer(services, null), Boolean.TRUE);
        assertThrows(IllegalStateException.class, () -> ImageReaderWrapper.Companion.commitNodes(changes));
        assertEquals(1, changed.size);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void runAndClearRunsOnlyTheChangesQueuedBefore() {
        ImageReaderWrapper changes = new ImageReaderWrapper(ImageReaderWrapper.KIND_PENDING_CHANGES);
        // For the same kind, getState is the queue of functions that runAndClear works through.
        ObjectVector<Function0<Object>> queued = (ObjectVector<Function0<Object>>) changes.getState();
        AtomicInteger runs = new AtomicInteger();
        queued.add(() -> {
            runs.incrementAndGet();
            queued.add(() -> runs.addAndGet(10));
            return null;
        });
        // The first function queues another while it runs. The counter shows one run, so the late
        // function never runs, and the queue still ends empty.
        ImageReaderWrapper.Companion.runAndClear(changes);
        assertEquals(1, runs.get());
        assertEquals(0, queued.size);
    }

    @Test
    public void streamSourceFillsOnceThenHandsOutTheStreams() {
        ConnectionTracker tracker = new ConnectionTracker(Schedulers.trampoline());
        StreamBuffer buffer = new StreamBuffer();
        tracker.source = buffer;
        InputStream first = new ByteArrayInputStream(new byte[] {1});
        AtomicInteger fills = new AtomicInteger();
        // The fill callback puts one stream into the buffer. next() triggers it and returns that
        // stream, then returns null once the buffer is empty, without filling again.
        ImageReaderWrapper source = new ImageReaderWrapper(tracker, () -> {
            fills.incrementAndGet();
            buffer.pending.add(first);
        });
        assertSame(first, source.next());
        assertNull(source.next());
        assertEquals(1, fills.get());
    }
}
