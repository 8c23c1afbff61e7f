/*
 * Builds a RatingPresenter directly through ViewModelFactory from a finished, paid session event
 * for one ride. It then sends the presenter a rating change and a submit. The test checks that the
 * server recorded the rating for that ride and that the presenter's closed signal completed.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import api.OrderInfo;

import app.cache.CachedStore;
import app.factory.ViewModelFactory;

import com.lanviren.taxi.driver.DriverApplication;
import com.lanviren.taxi.driver.Start;

import domain.ProfileKey;

import events.RatingEvent;
import events.RatingEventType;

import model.Address;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import session.SessionEvent;

@RunWith(RobolectricTestRunner.class)
public class RatingPresenterTest {

    @ClassRule
    public static final TestRule server = Start.SERVER;

    @Test
    public void theRatingGivenReachesTheServerAndTheScreenCloses() throws Exception {
        // Launching the app builds the object graph that the factory's component is taken from.
        Start.launch();
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        SessionEvent order = new SessionEvent(ProfileKey.FINISHED_PAID, null);
        order.details = new SessionEvent.Details();
        order.details.info = new OrderInfo(new Address("ride-1"));
        CachedStore core = (CachedStore) app.graph.rideSessionManager.component.holder;
        // The factory is given the feature component of the ride session's cached store and the
        // order event, and its result is cast to the presenter type.
        RatingPresenter rating = (RatingPresenter) new ViewModelFactory(core.featureComponent(), order, 6).get();

        rating.onEvent(new RatingEvent(RatingEventType.RATING_CHANGED, 4));
        rating.onEvent(new RatingEvent(RatingEventType.SUBMIT, null));

        // Polls up to 500 times at 10 ms, about five seconds, stopping as soon as any rating has
        // reached the server.
        for (int i = 0; i < 500 && Start.server.ratings.isEmpty(); i++) {
            Thread.sleep(10);
        }
        // The rating is looked up with a new Address for the same ride, so the key matches by
        // equality rather than by identity.
        assertEquals(Integer.valueOf(4), Start.server.ratings.get(new Address("ride-1")));
        assertTrue(rating.closed.hasComplete());
    }
}
