package scheduledjobs;

/**
 * The screen of the driver's scheduled jobs, as its presenter sees it.
 */
public interface ScheduledJobsScreen {
}
