package itemviews;

import scheduledjobs.DayHeaderView;

/**
 * A list row that shows a header title.
 */
public interface HeaderItemView extends DayHeaderView {
}
