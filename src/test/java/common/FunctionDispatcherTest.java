/*
 * Exercises FunctionDispatcher, whose constructor number picks the function an instance performs:
 * comparing entities, turning geocode, search and route answers into Rx results, encoding payloads
 * as JSON bytes, filtering errors, items and chat entries, and emitting a messaging token. Each
 * check builds a fresh instance and compares its result with inputs made here.
 */
package common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import chat.ChatEntry;
import chat.ChatEntryKey;
import entities.Entity;
import entities.EntityId;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.TestObserver;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeoutException;
import payloads.Payload;
import payments.PayGateItem;
import payments.PaymentItem;
import payments.SubscriptionStatus;
import routeitems.RouteItem;
import routing.GeocodeResponse;
import routing.GeocodeResult;
import routing.Route;
import routing.RoutesResponse;
import search.SearchResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class FunctionDispatcherTest {

    /**
     * A lambda is enough because Entity has a single abstract method returning its EntityId; each
     * call makes a new EntityId for the id.
     */
    private static Entity entity(long id) {
        return () -> new EntityId(id);
    }

    @Test
    public void combineKeepsAnEarlierResultElseComparesIds() {
        FunctionDispatcher comparator = new FunctionDispatcher(0);
        // A non-zero third argument is returned as it is, and only a zero falls through to the
        // ids. So 1 against 2 gives -1 with 0 but 1 with 1, and 5 against 5 gives 0.
        assertEquals(-1, comparator.combine(entity(1), entity(2), 0));
        assertEquals(1, comparator.combine(entity(1), entity(2), 1));
        assertEquals(0, comparator.combine(entity(5), entity(5), 0));
    }

    @Test
    public void geocodeAndSearchAnswersBecomeMaybes() {
        // With no result the Maybe completes empty; once result is set, it emits that same object.
        GeocodeResponse response = new GeocodeResponse();
        ((Maybe<?>) new FunctionDispatcher(3).apply(response)).test().assertNoValues().assertComplete();
        response.result = new GeocodeResult();
        ((Maybe<Object>) new FunctionDispatcher(3).apply(response)).test().assertValue(response.result);

        SearchResponse search = new SearchResponse();
        ((Maybe<?>) new FunctionDispatcher(8).apply(search)).test().assertNoValues().assertComplete();
        GeocodeResult best = new GeocodeResult();
        // Search takes the first of its items: with two results only best, the first, is emitted,
        // and with none the Maybe completes empty.
        search.items = Arrays.asList(best, new GeocodeResult());
        ((Maybe<Object>) new FunctionDispatcher(8).apply(search)).test().assertValue(best);
    }

    @Test
    public void routesBecomeItemsOrAnError() {
        // No routes fail the Single with this message; one route becomes a list whose first
        // RouteItem holds the same Route instance.
        RoutesResponse response = new RoutesResponse();
        ((Single<?>) new FunctionDispatcher(4).apply(response)).test()
                .assertError(error -> error.getMessage().equals("Routes has not been found."));
        Route route = new Route();
        response.routes = Collections.singletonList(route);
        Object items = ((Single<?>) new FunctionDispatcher(4).apply(response)).blockingGet();
        assertSame(route, ((RouteItem) ((java.util.List<?>) items).get(0)).route);
    }

    /**
     * A payload with a single non-ASCII field. The expected bytes show that it is written as raw
     * UTF-8 and not as an escape sequence.
     */
    static final class TextPayload extends Payload {
        final String text = "ü";
    }

    @Test
    public void payloadIsSentAsUtf8Json() {
        byte[] bytes = (byte[]) new FunctionDispatcher(5).apply(new TextPayload());
        assertArrayEquals("{\"text\":\"ü\"}".getBytes(StandardCharsets.UTF_8), bytes);
    }

    @Test
    public void filtersPassWhatTheirKindAsksFor() {
        // Kind 10 passes the TimeoutException but not the IllegalStateException; kind 15 passes a
        // PayGateItem but not a PaymentItem.
        assertTrue(new FunctionDispatcher(10).test(new TimeoutException()));
        assertFalse(new FunctionDispatcher(10).test(new IllegalStateException()));
        assertTrue(new FunctionDispatcher(15).test(new PayGateItem()));
        assertFalse(new FunctionDispatcher(15).test(new PaymentItem(null)));

        // The two entries differ in their status and last flag. Kinds 28 and 29 give opposite
        // answers for each, so each of these entries passes exactly one of the two filters.
        ChatEntry expired = new ChatEntry(new ChatEntryKey(null, null, SubscriptionStatus.EXPIRED, false));
        ChatEntry hidden = new ChatEntry(new ChatEntryKey(null, null, SubscriptionStatus.ACCEPTED, true));
        assertFalse(new FunctionDispatcher(28).test(expired));
        assertTrue(new FunctionDispatcher(28).test(hidden));
        assertTrue(new FunctionDispatcher(29).test(expired));
        assertFalse(new FunctionDispatcher(29).test(hidden));
    }

    @Test
    public void messagingTokenIsEmittedBySubscribe() {
        // The dispatcher serves as the SingleOnSubscribe, so no value arrives until the main
        // looper runs; only the value's prefix is checked.
        TestObserver<Object> token = Single.create(new FunctionDispatcher(6)).test();
        // Play services hands a finished task to its listeners on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        token.assertValue(value -> value.toString().startsWith("standin-"));
    }
}
