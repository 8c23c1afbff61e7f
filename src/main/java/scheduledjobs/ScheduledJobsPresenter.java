package scheduledjobs;

import io.reactivex.rxjava3.subjects.PublishSubject;

import addresses.AddressFormatter;

import jobevents.JobEvent;

import messaging.MessageSender;
import messaging.Texts;

/**
 * Drives the scheduled-jobs screen; the rows post the driver's actions to events.
 */
public final class ScheduledJobsPresenter {

    public final PublishSubject<JobEvent> events = PublishSubject.create();

    /** Set when the screen's component is built, before any row is bound. */
    public MessageSender formatters;
    public AddressFormatter addressFormatter;

    public Texts strings() {
        return formatters.strings();
    }
}
