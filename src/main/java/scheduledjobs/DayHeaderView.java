package scheduledjobs;

import listadapter.HeaderHolder;

/**
 * A header row of the scheduled-jobs list, which shows the day of the jobs below it.
 */
public interface DayHeaderView extends HeaderHolder {
}
