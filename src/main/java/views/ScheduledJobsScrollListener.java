package views;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;
import com.lanviren.taxi.driver.view.DriverScheduledJobsActivity;

/**
 * Keeps the app bar of the scheduled jobs screen from being dragged: it moves only as the job list
 * scrolls.
 */
public final class ScheduledJobsScrollListener extends AppBarLayout.Behavior.DragCallback {
    public final DriverScheduledJobsActivity activity;

    public ScheduledJobsScrollListener(DriverScheduledJobsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
        return false;
    }
}
