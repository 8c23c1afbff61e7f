package recentjobs;

/**
 * The kinds of rows in the recent jobs list.
 */
public enum RecentJobViewType {
    LABEL,
    JOB,
    ICONS
}
