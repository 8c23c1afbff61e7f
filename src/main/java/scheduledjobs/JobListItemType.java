package scheduledjobs;

/**
 * The row kinds of the scheduled-jobs list: a day header, or one job.
 */
public enum JobListItemType {
    HEADER,
    ITEM
}
