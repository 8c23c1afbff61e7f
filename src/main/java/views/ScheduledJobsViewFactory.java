package views;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverScheduledJobsActivity;
import items.ButtonItemBase;
import items.SimpleItemBase;
import items.TextItemBase;
import toolbar.ToolbarView;

/**
 * One view of the scheduled jobs screen, picked by variant: 0 the app bar
 * itself, 1 the title, 2 the subtitle, 3 the filter tabs, 4 the job list, 5 the progress, 6 the
 * empty state, 7 the toolbar, 8 the header and any other the refresh button.
 */
public final class ScheduledJobsViewFactory extends ScreenItemFactory<DriverScheduledJobsActivity> {

    public ScheduledJobsViewFactory(DriverScheduledJobsActivity activity, int variant) {
        super(activity, variant);
    }

    @Override
    public Object invoke() {
        switch (variant) {
            case 0:
                return activity.findViewById(R.id.appbar);
            case 1:
                return new TextItemBase(activity, R.id.scheduled_jobs_title);
            case 2:
                return new TextItemBase(activity, R.id.scheduled_jobs_subtitle);
            case 3:
                return activity.findViewById(R.id.scheduled_jobs_filter_tabs);
            case 4:
                return activity.findViewById(R.id.scheduled_jobs_list);
            case 5:
                return new SimpleItemBase(activity, R.id.scheduled_jobs_progress);
            case 6:
                return new TextItemBase(activity, R.id.scheduled_jobs_empty);
            case 7:
                return new ToolbarView(activity, R.id.toolbar);
            case 8:
                return new SimpleItemBase(activity, R.id.scheduled_jobs_header);
            default:
                return new ButtonItemBase(activity, R.id.scheduled_jobs_history);
        }
    }
}
