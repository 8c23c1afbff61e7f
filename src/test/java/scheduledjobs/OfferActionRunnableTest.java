package scheduledjobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import common.CommonUtils;

import io.reactivex.rxjava3.observers.TestObserver;

import jobevents.JobEvent;
import jobevents.JobEventType;

import jobs.Offer;

import org.junit.Test;

public class OfferActionRunnableTest {

    @Test
    public void postsAcceptOrRejectForTheOffer() {
        ScheduledJobsPresenter presenter = new ScheduledJobsPresenter();
        Offer offer = new Offer("7", 0, CommonUtils.defaultTimeZone(), false);
        TestObserver<JobEvent> events = presenter.events.test();
        new OfferActionRunnable(presenter, offer, 0).run();
        new OfferActionRunnable(presenter, offer, 1).run();
        events.assertValueCount(2);
        assertEquals(JobEventType.ACCEPT_OFFER, events.values().get(0).type);
        assertEquals(JobEventType.REJECT_OFFER, events.values().get(1).type);
        assertSame(offer, events.values().get(1).payload);
        assertFalse(offer.accepted);
    }
}
