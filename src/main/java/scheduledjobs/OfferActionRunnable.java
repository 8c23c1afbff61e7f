/*
 * Click action for an offer row: when run, it pushes a JobEvent carrying the offer onto the
 * presenter's events stream.
 */
package scheduledjobs;

import jobevents.JobEvent;
import jobevents.JobEventType;

import jobs.Offer;

public final class OfferActionRunnable implements Runnable {
    public final int variant;
    public final ScheduledJobsPresenter presenter;
    public final Offer offer;

    public OfferActionRunnable(ScheduledJobsPresenter presenter, Offer offer, int variant) {
        this.variant = variant;
        this.presenter = presenter;
        this.offer = offer;
    }

    @Override
    public final void run() {
        // Variant 0 sends ACCEPT_OFFER; every other value, such as the 1 the item binder passes
        // for the reject button, sends REJECT_OFFER.
        switch (this.variant) {
            case 0:
                this.presenter.events.onNext(new JobEvent(JobEventType.ACCEPT_OFFER, this.offer));
                return;
            default:
                this.presenter.events.onNext(new JobEvent(JobEventType.REJECT_OFFER, this.offer));
                return;
        }
    }
}
