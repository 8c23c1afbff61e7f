package scheduledjobs;

import io.reactivex.rxjava3.subjects.PublishSubject;

import jobevents.JobEvent;

/**
 * Drives the scheduled-jobs screen; the rows post the driver's actions to events.
 */
public final class ScheduledJobsPresenter {

    public final PublishSubject<JobEvent> events = PublishSubject.create();
}
