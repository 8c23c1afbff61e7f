/*
 * Tests ResponseHolder, whose constructors set it up for different jobs. These are: binding screen
 * sources into one event stream, building request params from suppliers, formatting phone numbers,
 * applying section changes to an adapter, showing one banner at a time, relaying RPC call events
 * to an observer, and posting form bodies over HTTP. Robolectric gives a real Context, views and a
 * main looper that the banner and phone tests use. The HTTP test runs a local server that answers
 * from a queue.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import call.ClientCall;
import call.MessageSource;
import call.RpcProgress;

import common.OfferEvent;
import common.PhoneRegion;
import common.PhoneRegionRepository;

import events.BoundEvent;

import inputs.ActionSource;
import inputs.ClickSource;
import inputs.ToggleSource;

import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.ranges.IntRange;

import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import results.ApiResult;
import results.ErrorResult;
import results.FailureResult;
import results.SuccessResult;

import rows.RangeChange;
import rows.SectionHeader;

import rpc.CallObserver;
import rpc.CallStatus;
import rpc.Deadline;
import rpc.Headers;
import rpc.MethodType;
import rpc.StatusCode;

import sections.Section;
import sections.SectionAdapter;
import sections.SectionObserver;

import settings.Settings2;

import snackbar.Banner;

@RunWith(RobolectricTestRunner.class)
public class ResponseHolderTest {

    enum Action { OPEN, SAVE, TOGGLE }

    /**
     * Bound keeps the event and value that the binder pairs, so the tests can read back both.
     */
    record Bound(Enum event, Object value) implements BoundEvent {
    }

    private final Context context = RuntimeEnvironment.getApplication();

    private static ResponseHolder bindings() {
        // The trampoline scheduler runs work on the calling thread, so each onNext below delivers
        // before the next line.
        return new ResponseHolder(Schedulers::trampoline, (event, value) -> new Bound((Enum) event, value));
    }

    @Test
    public void screenSourcesBecomeOneStreamOfBoundEvents() {
        PublishSubject<Object> actions = PublishSubject.create();
        PublishSubject<Object> toggles = PublishSubject.create();
        PublishSubject<Object> clicks = PublishSubject.create();
        ResponseHolder holder = bindings();
        List<String> ran = new ArrayList<>();
        // observeWithAction both runs its action and emits a bound event for each value.
        holder.observeWithAction((ActionSource) () -> actions, Action.OPEN, () -> ran.add("open"));
        holder.observeSubject((ToggleSource) () -> toggles, Action.TOGGLE);
        // This subject never emits, so it adds nothing to the three events counted below.
        holder.mapAndAdd(PublishSubject.create(), Action.SAVE, value -> value);
        holder.throttleAndAdd((ClickSource) () -> clicks, Action.SAVE);
        TestObserver<?> events = holder.toObservable().test();

        actions.onNext("a");
        toggles.onNext(Boolean.TRUE);
        clicks.onNext("first");
        clicks.onNext("second");
        assertEquals(Collections.singletonList("open"), ran);
        // Three events arrive: the action, the toggle and the first click.
        events.assertValueCount(3);
        List<?> values = events.values();
        assertEquals(Action.OPEN, ((Bound) values.get(0)).event());
        assertEquals(Boolean.TRUE, ((Bound) values.get(1)).value());
        // The second click came within the throttle time and is dropped.
        assertEquals("first", ((Bound) values.get(2)).value());
    }

    @Test
    public void paramsStartFromACopyOfTheBaseAndTakeEachSuppliersValue() {
        LinkedHashMap<String, Object> base = new LinkedHashMap<>();
        base.put("kept", "base");
        base.put("replaced", "old");
        ResponseHolder holder = new ResponseHolder(base);
        Map<String, List<Function0<Object>>> suppliers = (Map<String, List<Function0<Object>>>) holder.holder;
        suppliers.put("kept", Collections.singletonList(() -> null));
        suppliers.put("replaced", Collections.singletonList(() -> "new"));
        suppliers.put("many", Arrays.asList(() -> 1, () -> null));
        // Clearing base after construction leaves kept unchanged, so the holder took its own copy.
        base.clear();

        Map<String, Object> params = holder.buildParams();
        // A key whose only supplier gives null keeps its base value; a key with suppliers becomes
        // a list of their values, and nulls stay inside a list of more than one.
        assertEquals("base", params.get("kept"));
        assertEquals(Collections.singletonList("new"), params.get("replaced"));
        assertEquals(Arrays.asList(1, null), params.get("many"));
        // buildParams also fills secondary, which ends with two entries here.
        assertEquals(2, ((Map) holder.secondary).size());

        // A plain Object is not a value buildParams takes, so it throws IllegalStateException.
        suppliers.put("bad", Collections.singletonList(Object::new));
        try {
            holder.buildParams();
            // This AssertionError is not caught by the IllegalStateException handler, so the test
            // fails if no exception came.
            throw new AssertionError("an unsupported value was taken");
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().startsWith("Unsupported value"));
        }
    }

    @Test
    public void phoneNumbersFormatWithTheirLeadingZeros() {
        PhoneRegionRepository regions = new PhoneRegionRepository(context);
        ResponseHolder london = new ResponseHolder(regions, new PhoneRegion("GB"), "(20) 7946-0018");
        // Brackets, spaces and dashes are dropped and the region's calling code 44 goes in front;
        // the international form groups the digits.
        assertEquals("+442079460018", london.formatNumber());
        assertEquals("+44 20 7946 0018", london.formatInternational());

        // Text with no digits and an over-long digit string both give null rather than throwing.
        assertNull(new ResponseHolder(regions, new PhoneRegion("GB"), "none").formatNumber());
        assertNull(new ResponseHolder(regions, new PhoneRegion("GB"), "99999999999999999999").formatNumber());

        // Typed zeros stay: a leading 0 is kept as part of the number.
        assertEquals("+4402079460018", new ResponseHolder(regions, new PhoneRegion("GB"), "020 7946 0018").formatNumber());

        // The Settings2 form with 5 gives the same result for the same digits, and null for a lone
        // dash.
        ResponseHolder typed = new ResponseHolder(new Settings2(regions), new PhoneRegion("GB"), "20 7946 0018", 5);
        assertEquals("+442079460018", typed.formatNumber());
        assertNull(new ResponseHolder(new Settings2(regions), new PhoneRegion("GB"), "-", 5).formatNumber());
    }

    private static final class Changes implements SectionObserver {
        final List<String> seen = new ArrayList<>();

        /**
         * Each RangeChange becomes one entry of kind, section, start row and row count; the
         * animate flag is ignored.
         */
        private void record(String kind, List<RangeChange> changes) {
            for (RangeChange change : changes) {
                seen.add(kind + " " + change.section + "@" + change.start + "x" + change.count);
            }
        }

        @Override
        public void onInserted(boolean animate, List<RangeChange> changes) {
            record("inserted", changes);
        }

        @Override
        public void onRemoved(boolean animate, List<RangeChange> changes) {
            record("removed", changes);
        }

        @Override
        public void onChanged(boolean animate, List<RangeChange> changes) {
            record("changed", changes);
        }
    }

    @Test
    public void sectionChangesKeepTheAdapterAndReportRowRanges() {
        SectionHeader header = new SectionHeader() { };
        SectionAdapter adapter = new SectionAdapter();
        adapter.sections.add(new Section(header, Arrays.asList("a", "b")));
        adapter.sections.add(new Section(header, Collections.singletonList("c")));
        List<OfferEvent> newList = Arrays.asList(new OfferEvent(header, Arrays.asList("x", "y", "z")),
                new OfferEvent(header, Collections.singletonList("w")));
        Changes changes = new Changes();
        ResponseHolder holder = new ResponseHolder(adapter, newList, changes);

        // One section from newList entry 0 is inserted at position 1. Rows count a header plus
        // items, so the report starts at row 3 (header, a, b) and covers 4 rows (header, x, y, z).
        holder.notifyItemsInserted(1, 1, 0);
        assertEquals(Arrays.asList("x", "y", "z"), adapter.sections.get(1).items);
        // The section at position 2 takes the new list's entry 1.
        holder.notifyItemsChanged(2, 1, 1);
        assertEquals(Collections.singletonList("w"), adapter.sections.get(2).items);
        assertEquals(Arrays.asList("a", "b"), adapter.sections.get(0).items);
        // Two sections are removed from position 0, leaving only w's section.
        holder.notifyItemsRemoved(0, 2);
        assertEquals(1, adapter.sections.size());
        // The change starts at row 7, after 3 + 4 rows, and covers header plus w. Each removed
        // section gets its own entry; both start at row 0 because the first removal shifts the
        // second up, with sizes 3 and 4.
        assertEquals(Arrays.asList("inserted 1@3x4", "changed 2@7x2", "removed 0@0x3", "removed 1@0x4"), changes.seen);
    }

    @Test
    public void aNewBarWaitsForTheShownOneAndCancelDismissesBoth() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        // attachBar is static and keeps the shown banner in the owner's primary field.
        ResponseHolder owner = new ResponseHolder(0);
        Banner first = new Banner(parent, new View(context));
        Banner second = new Banner(parent, new View(context));
        List<String> ran = new ArrayList<>();
        List<Integer> firstEvents = new ArrayList<>();
        first.dismissListener = firstEvents::add;

        ResponseHolder.attachBar(owner, first, () -> ran.add("action"), () -> ran.add("shown"), () -> ran.add("gone"));
        // Idling runs whatever attachBar posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(first, owner.primary);
        assertEquals(View.VISIBLE, first.view.getVisibility());
        assertEquals(Collections.singletonList("shown"), ran);

        ResponseHolder.attachBar(owner, second, null, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The first bar goes without telling its listener, and the second takes its place.
        assertTrue(firstEvents.isEmpty());
        assertSame(second, owner.primary);
        assertEquals(1, parent.getChildCount());
        assertSame(second.view, parent.getChildAt(0));
        // gone comes from the first bar's own callback; the second bar's null callbacks add
        // nothing.
        assertEquals(Arrays.asList("shown", "gone"), ran);

        // Cancelling takes the shown bar off the parent and clears primary.
        owner.cancelPending();
        assertEquals(0, parent.getChildCount());
        assertNull(owner.primary);
    }

    private static final class Observed implements CallObserver {
        /**
         * Headers, messages, ready and close status all go into one list, so the call order can be
         * checked.
         */
        final List<Object> seen = new ArrayList<>();

        @Override
        public void onHeaders(Headers headers) {
            seen.add("headers");
        }

        @Override
        public void onMessage(Object message) {
            seen.add(message);
        }

        @Override
        public void onReady() {
            seen.add("ready");
        }

        @Override
        public void onClose(CallStatus status, Headers trailers) {
            seen.add(status);
        }
    }

    @Test
    public void aCancelledCallPastItsDeadlineClosesAsDeadlineExceeded() {
        Observed observer = new Observed();
        // Deadline 0 has already passed, and the executor runs callbacks inline, so the close is
        // seen at once.
        ClientCall late = new ClientCall("pay", MethodType.UNARY, new Deadline(0), "10.0.2.2:443", Runnable::run);
        new ResponseHolder(late, observer).startCall(new CallStatus(StatusCode.CANCELLED, null), RpcProgress.PROCESSED, new Headers());
        CallStatus closed = (CallStatus) observer.seen.get(0);
        // A cancel past the deadline is reported as DEADLINE_EXCEEDED, with the remote address in
        // its description.
        assertEquals(StatusCode.DEADLINE_EXCEEDED, closed.code);
        assertTrue(closed.description.contains("remote_addr=10.0.2.2:443"));

        ClientCall timely = new ClientCall("pay", MethodType.UNARY, new Deadline(Long.MAX_VALUE), "", Runnable::run);
        new ResponseHolder(timely, observer).closeCall(new CallStatus(StatusCode.CANCELLED, "by user"), new Headers());
        // Within the deadline the CANCELLED status keeps its own description.
        assertEquals("by user", ((CallStatus) observer.seen.get(1)).description);
    }

    @Test
    public void streamEventsReachTheObserverOnTheCallsExecutor() {
        Observed observer = new Observed();
        List<Runnable> queued = new ArrayList<>();
        // The executor only queues tasks, so nothing reaches the observer until the test runs
        // them.
        ResponseHolder unary = new ResponseHolder(new ClientCall("get", MethodType.UNARY, null, "", queued::add), observer);
        unary.halfClose();
        // Half-closing a unary call queues nothing.
        assertTrue(queued.isEmpty());

        ResponseHolder stream = new ResponseHolder(new ClientCall("chat", MethodType.BIDI_STREAMING, null, "", queued::add), observer);
        stream.startStream(new Headers());
        ArrayDeque<Object> messages = new ArrayDeque<>(Arrays.asList("m1", "m2"));
        stream.sendMessage((MessageSource) messages::poll);
        stream.halfClose();
        assertTrue(observer.seen.isEmpty());
        queued.forEach(Runnable::run);
        // Once the queued tasks run, the observer sees headers, then both messages in order, then
        // ready.
        assertEquals(Arrays.asList("headers", "m1", "m2", "ready"), observer.seen);
        assertFalse(queued.isEmpty());
    }

    /**
     * runBlocking runs the suspending post to completion on this thread. One map serializer is
     * used for the request, success and error bodies, and the key goes out as a Bearer token.
     */
    private static ApiResult post(ResponseHolder holder, Map<String, String> body, KSerializer serializer) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> holder.postEncoded("pk_test", "/payment_methods", body, serializer, serializer,
                        serializer, continuation));
    }

    @Test
    public void formPostsDecodeTheAnswerTryAgainWhenAskedAndReportBadAnswers() throws Exception {
        // One answer is taken per request: 429, then 200 with JSON, then 402 with an error body,
        // then 200 with text that is not JSON.
        ArrayDeque<Object[]> answers = new ArrayDeque<>(Arrays.asList(
                new Object[] {429, "{}"}, new Object[] {200, "{\"id\":\"pm_1\",\"extra\":\"x\"}"},
                new Object[] {402, "{\"error\":\"declined\"}"}, new Object[] {200, "not json"}));
        List<String> requests = new ArrayList<>();
        // Port 0 lets the system pick a free loopback port, which is read back for the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath() + " " + exchange.getRequestHeaders().getFirst("Authorization")
                    + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            Object[] answer = answers.poll();
            byte[] bytes = ((String) answer[1]).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders((Integer) answer[0], bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        try {
            // 429 is the retry range, so the first answer makes the holder send the request again.
            ResponseHolder holder = new ResponseHolder(new IntRange(429, 429));
            holder.primary = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/v1";
            KSerializer<String> text = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE);
            KSerializer map = BuiltinSerializersKt.MapSerializer(text, text);
            Map<String, String> body = new LinkedHashMap<>();
            body.put("type", "card");
            body.put("note", "a b&c");
            body.put("empty", "");

            SuccessResult success = (SuccessResult) post(holder, body, map);
            assertEquals(200, success.code);
            assertEquals("pm_1", ((Map) success.body).get("id"));
            assertEquals(2, requests.size());
            // The second request shows the path joined onto /v1 and the form encoding: the space
            // becomes + and & becomes %26, and the empty field is left out.
            assertEquals("/v1/payment_methods Bearer pk_test type=card&note=a+b%26c", requests.get(1));

            ErrorResult error = (ErrorResult) post(holder, body, map);
            assertEquals(402, error.code);
            // A 402 becomes an ErrorResult whose body is decoded with the same serializer.
            assertEquals("declined", ((Map) error.body).get("error"));

            FailureResult failure = (FailureResult) post(holder, body, map);
            // A body that cannot be decoded gives a FailureResult that still carries the 200 code.
            assertEquals(200, failure.code);
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
