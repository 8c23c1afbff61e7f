package driverstatus;

/**
 * The driver's status on the dispatch server: online, offline, busy with a job, or busy but open
 * to the next job.
 */
public enum ConnectionStatus {
    ONLINE,
    OFFLINE,
    BUSY,
    BUSY_AVAILABLE_FOR_JOB
}
