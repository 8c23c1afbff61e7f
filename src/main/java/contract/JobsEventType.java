package contract;

/**
 * What the driver does on the jobs history: close it, open a job, or reach the end of the list.
 */
public enum JobsEventType {
    CLOSE,
    OPEN_JOB,
    NEXT_PAGE
}
