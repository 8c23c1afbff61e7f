package retry;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

/**
 * Retries the upload of the events of a transport context through its work scheduler.
 */
public final class RetryCoordinator {
    public final WorkScheduler scheduler;

    public RetryCoordinator(WorkScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
