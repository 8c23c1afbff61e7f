package scheduledjobs;

import itemlists.ItemHolder;

/**
 * A row of the scheduled-jobs list that shows one job.
 */
public interface JobItemView extends ItemHolder {
}
