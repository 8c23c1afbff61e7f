package app.driver.offer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import app.action.EstimationAction;
import app.action.EstimationActionRequest;
import app.action.OfferAction;
import app.action.OfferActionRequest;

import io.reactivex.rxjava3.observers.TestObserver;

import mvp.Storage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstantBookingOfferPresenterTest {

    /** The screen's exit, the driver's touch and its accept button reach its flow as offer requests. */
    @Test
    public void buttonsSendOfferRequests() {
        InstantBookingOfferPresenter presenter = new InstantBookingOfferPresenter(new Storage(new FrameLayout(RuntimeEnvironment.getApplication())));
        OfferScreenModel model = (OfferScreenModel) presenter.model;
        TestObserver requests = presenter.events().test();
        model.exitAction.clicks.onNext(1);
        model.userInteractionAction.touches.onNext(2);
        model.acceptAction.clicks.onNext(3);
        shadowOf(Looper.getMainLooper()).idle();
        requests.assertValues(new OfferActionRequest(OfferAction.EXIT, 1),
                new OfferActionRequest(OfferAction.USER_INTERACTED_WITH_APP, 2),
                new OfferActionRequest(OfferAction.CUSTOM, new EstimationActionRequest(EstimationAction.ACCEPT_OFFER, 3)));
    }
}
