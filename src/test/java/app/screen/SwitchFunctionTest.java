/*
 * Tests SwitchFunction, a one-argument function whose id picks what it does. It can unwrap an
 * offer event's details or payload, or take an order out of its wrapper. It can also turn a list
 * into a stream, or wrap a cancel reason in a CancelOrderRequest.
 */
package app.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.action.CancelOrderAction;
import app.action.CancelOrderRequest;
import app.event.OfferEvent;
import app.offer.OfferDetails;
import app.order.OrderWrapper;
import app.reason.CancelReason;

import java.util.Arrays;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;

public class SwitchFunctionTest {

    @Test
    public void valuesComeOutOfEventsOrdersAndLists() {
        // Id 5 returns the value held by the event's OfferDetails, while id 9 returns the event's
        // payload as it is.
        assertEquals("card", new SwitchFunction(5).apply(new OfferEvent(CancelOrderAction.EXIT, new OfferDetails("card"))));
        assertEquals("payload", new SwitchFunction(9).apply(new OfferEvent(CancelOrderAction.EXIT, "payload")));
        assertEquals("order", new SwitchFunction(8).apply(new OrderWrapper("order")));
        Stream<?> stream = (Stream<?>) new SwitchFunction(7).apply(Arrays.asList("a", "b"));
        assertEquals("ab", stream.map(String::valueOf).collect(Collectors.joining()));
    }

    @Test
    public void cancelRequestsCarryTheDriversReason() {
        // Id 27 builds a custom-reason request from free text, checked by equality; id 28 wraps a
        // chosen CancelReason, keeping the same object as payload.
        assertEquals(new CancelOrderRequest(CancelOrderAction.CANCEL_ORDER_WITH_CUSTOM_REASON, "Too far"),
                new SwitchFunction(27).apply("Too far"));
        CancelReason reason = new CancelReason();
        CancelOrderRequest chosen = (CancelOrderRequest) new SwitchFunction(28).apply(reason);
        assertEquals(CancelOrderAction.CANCEL_ORDER_WITH_REASON, chosen.type);
        assertSame(reason, chosen.payload);
    }
}
