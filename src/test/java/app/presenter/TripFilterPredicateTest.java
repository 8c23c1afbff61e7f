/*
 * Tests TripFilterPredicate, an RxJava predicate over SessionEvent trips tied to a
 * TripCostPresenter. Kind 0 reads the presenter's submitting flag and blocks trips while the flag
 * is set. Kind 1 passes only the very trip object the presenter was built with.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import communication.SessionEvent;

import domain.TripDetails;

import io.reactivex.rxjava3.core.Observable;

import org.junit.Test;

public class TripFilterPredicateTest {

    /**
     * Each call builds a new trip with its own TripDetails, so two calls never return the same
     * object.
     */
    private static SessionEvent trip() {
        SessionEvent trip = new SessionEvent();
        trip.details = new TripDetails();
        return trip;
    }

    @Test
    public void kindZeroHoldsUpdatesWhileASubmitRuns() {
        SessionEvent trip = trip();
        TripCostPresenter presenter = new TripCostPresenter(trip, "EUR", CostMode.TRIP_COST);
        TripFilterPredicate filter = new TripFilterPredicate(presenter, 0);

        presenter.submitting = true;
        assertFalse(filter.test(trip()));
        presenter.submitting = false;
        assertTrue(filter.test(trip()));
    }

    @Test
    public void otherKindsPassOnlyTheTripThePresenterHolds() {
        SessionEvent held = trip();
        TripCostPresenter presenter = new TripCostPresenter(held, "EUR", CostMode.VIEW_ONLY);

        // Of the three trips only the held one passes, even though the other two are built the
        // same way.
        assertEquals(Long.valueOf(1L), Observable.just(trip(), held, trip())
                .filter(new TripFilterPredicate(presenter, 1)).count().blockingGet());
        assertTrue(new TripFilterPredicate(presenter, 1).test(held));
    }
}
