/*
 * Checks an offer matcher built from one session event. As a predicate it matches events by trip
 * id, null ids included. As a function over a list of events it reports whether the list holds an
 * event of another trip.
 */
package id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import communication.SessionEvent;
import domain.TripDetails;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

public class OfferMatcherTest {

    private static SessionEvent trip(String id) {
        SessionEvent event = new SessionEvent();
        event.details = new TripDetails();
        event.details.id = id;
        return event;
    }

    @Test
    public void matchesEventsOfTheSameTripAndSeesOtherRunningTrips() {
        OfferMatcher matcher = new OfferMatcher(trip("42"));
        assertTrue(matcher.test(trip("42")));
        assertFalse(matcher.test(trip("7")));
        // Two null trip ids count as the same trip, so the comparison has to accept null on both
        // sides.
        assertTrue(new OfferMatcher(trip(null)).test(trip(null)));

        assertEquals(false, matcher.apply(Collections.singletonList(trip("42"))));
        assertEquals(true, matcher.apply(Arrays.asList(trip("42"), trip("7"))));
    }
}
