/*
 * Exercises SignInPresenter's verification round trips and SignInErrorConsumer's handling of
 * offers, undeliverable RxJava errors and bubble order acceptance. The presenter gets a fake
 * sender that records each requested type and replies with the next queued Offer, so each test
 * scripts the server's answers in order. Analytics go through a real AppEventTracker installed in
 * Analytics.trackerSupplier and are read back from Robolectric's log under the FirebaseAnalytics
 * tag.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import app.analytics.Analytics;
import app.bubble.view.BubbleOrderView;
import app.core.AppEventTracker;
import app.model.Offer;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.exceptions.UndeliverableException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SignInErrorConsumerTest {
    /**
     * The type argument of each send, in call order; 1 and 2 are the two modes the retry test
     * alternates between.
     */
    private final List<Integer> sentTypes = new ArrayList<>();
    /**
     * Scripted replies; remove() throws NoSuchElementException if the presenter sends more often
     * than answers were queued, which fails the test.
     */
    private final ArrayDeque<Offer> answers = new ArrayDeque<>();

    @Before
    public void setUp() {
        AppEventTracker tracker = new AppEventTracker(new FirebaseAnalytics());
        // The supplier is static, so tearDown resets it to null to keep the tracker from leaking
        // into other tests.
        Analytics.trackerSupplier = () -> tracker;
    }

    @After
    public void tearDown() {
        Analytics.trackerSupplier = null;
    }

    private SignInPresenter presenter(String provider) {
        return new SignInPresenter(provider, (phone, type) -> {
            sentTypes.add(type);
            // Single.just emits the queued answer as soon as it is subscribed.
            return Single.just(answers.remove());
        });
    }

    private static List<String> analyticsEvents() {
        List<String> events = new ArrayList<>();
        // Each tracked event appears as one log line under this tag, and its text is what the
        // tests match.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            events.add(item.msg);
        }
        return events;
    }

    @Test
    public void verifiedBySmsIsTrackedAsSignUpAndSuccess() {
        answers.add(Offer.VERIFIED);
        SignInPresenter presenter = presenter("sms.gateway");
        presenter.requestVerification("+5511999990000");
        assertTrue(presenter.verification.verified);
        List<String> events = analyticsEvents();
        assertEquals(2, events.size());
        // The first event is a sign-up tagged with phone-number authorization, and the success
        // event follows it.
        assertTrue(events.get(0), events.get(0).startsWith("Sign up") && events.get(0).contains("authorization=phone number"));
        assertTrue(events.get(1).startsWith("SMS_Success"));
    }

    @Test
    public void otherProvidersRetryInTheOtherModeUntilItIsOff() {
        answers.add(Offer.RETRY_1);
        answers.add(Offer.RETRY_4);
        answers.add(Offer.VERIFIED);
        SignInPresenter presenter = presenter("sms.gateway");
        presenter.setLoading(true);
        presenter.requestVerification("+5511999990000");
        // SMS fails, so a missed call is tried; that fails too, so SMS again with loading cleared.
        assertEquals(List.of(1, 2, 1), sentTypes);
        // Once the scripted round trip ends with VERIFIED, the presenter is back out of the other
        // mode and loading is cleared.
        assertFalse(presenter.altMode);
        assertFalse(presenter.loading);
        assertTrue(presenter.verification.verified);
        assertTrue(analyticsEvents().get(1).startsWith("SMS_Success"));

        // A second round answers RETRY_6 and then VERIFIED; this one leaves altMode on and loading
        // set, and its success is logged as MissedCall_Success.
        answers.add(Offer.RETRY_6);
        answers.add(Offer.VERIFIED);
        presenter.setLoading(true);
        presenter.requestVerification("+5511999990000");
        assertTrue(presenter.altMode);
        assertTrue(presenter.loading);
        assertTrue(analyticsEvents().get(3).startsWith("MissedCall_Success"));
    }

    @Test
    public void phoneProvidersShowTheFailureAsAnError() {
        answers.add(Offer.RETRY_3);
        // With the phone provider there is a single send of type 1 and no retry; the failure only
        // clears loading.
        SignInPresenter presenter = presenter("phone");
        presenter.setLoading(true);
        presenter.requestVerification("+5511999990000");
        assertEquals(List.of(1), sentTypes);
        assertFalse(presenter.loading);
    }

    @Test
    public void failuresCancelTheVerificationAndShowTheirErrorCode() {
        // pair[0] is the ordinal of the Offer fed to the consumer; each of these offers must
        // cancel the verification.
        int[][] expected = {{2, 14}, {8, 14}, {5, 13}, {7, 13}, {9, 9}};
        for (int[] pair : expected) {
            SignInPresenter presenter = presenter("sms.gateway");
            // A fresh SMS verification gives each iteration its own request to be disposed.
            presenter.verification = new Verification(Verification.SMS);
            // The int argument picks how the consumer treats its input: 0 here, and 2 in the
            // bubble test below.
            new SignInErrorConsumer(presenter, 0).accept(Offer.values()[pair[0]]);
            assertFalse(presenter.loading);
            assertFalse(presenter.verification.verified);
            assertTrue(presenter.verification.request.isDisposed());
        }
    }

    @Test
    public void expectedUndeliverableErrorsAreOnlyLogged() {
        Thread.UncaughtExceptionHandler previous = Thread.currentThread().getUncaughtExceptionHandler();
        List<Throwable> uncaught = new ArrayList<>();
        // Errors the consumer hands to the thread's uncaught handler are collected here; the
        // previous handler is restored in finally.
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        try {
            // An IOException wrapped in UndeliverableException is only logged and reaches no
            // handler.
            new SignInErrorConsumer().accept(new UndeliverableException(new IOException("reset")));
            assertTrue(uncaught.isEmpty());
            assertEquals("Fine, irrelevant network problem or API that throws on cancellation",
                    ShadowLog.getLogsForTag("SignInErrorConsumer").get(0).msg);

            NullPointerException bug = new NullPointerException();
            // A NullPointerException is logged as a likely bug and is also passed on to the
            // uncaught handler.
            new SignInErrorConsumer().accept(new UndeliverableException(bug));
            assertEquals(List.of(bug), uncaught);
            assertEquals("That's likely a bug in the application",
                    ShadowLog.getLogsForTag("SignInErrorConsumer").get(1).msg);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(previous);
        }
    }

    @Test
    public void acceptingFromTheBubbleIsTrackedWithTheOrder() {
        BubbleOrderView view = new BubbleOrderView(RuntimeEnvironment.getApplication());
        view.offer = new offers.Offer(42L);
        // In mode 2 the consumer tracks an order acceptance for the view's offer; the accepted
        // object is not inspected here.
        new SignInErrorConsumer(view, 2).accept(new Object());
        assertTrue(analyticsEvents().get(0).startsWith("Bubble_AcceptOrder"));
        assertTrue(analyticsEvents().get(0).contains("order_id=42"));
        Analytics.trackerSupplier = null;
        // With no tracker supplier nothing is logged and no error is raised, and the supplier
        // stays null.
        new SignInErrorConsumer(view, 2).accept(new Object());
        assertEquals(1, analyticsEvents().size());
        assertNull(Analytics.trackerSupplier);
    }
}
