package contract;

import event.ScreenEvent;

/**
 * An event of the jobs history; OPEN_JOB carries the job's id.
 */
public final class JobsEvent extends ScreenEvent {
    public JobsEvent(JobsEventType type, Object payload) {
        super(type, payload);
    }
}
