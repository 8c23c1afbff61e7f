package recentjobs;

/**
 * The screen of the driver's recent jobs.
 */
public interface RecentJobsScreen {
}
