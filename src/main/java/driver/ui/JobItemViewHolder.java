/*
 * Looks up each view of one scheduled-job row once, in the constructor, and keeps it in a final
 * field wrapped in an item class. The code that fills a row can then set text, visibility and
 * button handlers without finding views by id again, and a recycled row keeps the same wrappers.
 */
package driver.ui;

import android.view.View;

import com.lanviren.taxi.driver.R;

import items.ButtonItemBase;
import items.SimpleItemBase;
import items.ViewItemBase;
import items.ViewVisibilityBase;

import recycler.BaseViewHolder;

import scheduledjobs.JobItemView;

/**
 * The views of one row of the scheduled-jobs list: the job's time and time left, its addresses,
 * and the offer's mark and buttons.
 */
public final class JobItemViewHolder extends BaseViewHolder implements JobItemView {
    public final ViewVisibilityBase timeField;
    public final ViewVisibilityBase remainingField;
    public final ViewItemBase pickupField;
    public final SimpleItemBase stopsContainer;
    public final ViewItemBase stopsField;
    public final SimpleItemBase destinationContainer;
    public final ViewItemBase destinationField;
    public final SimpleItemBase acceptedMark;
    public final ButtonItemBase acceptButton;
    public final ButtonItemBase rejectButton;

    public JobItemViewHolder(View itemView) {
        super(itemView);
        // Only the two time fields are built as StyledTextHolder, held as ViewVisibilityBase, and
        // both pass the same third argument 0.
        timeField = new StyledTextHolder(itemView, R.id.scheduled_job_time, 0);
        remainingField = new StyledTextHolder(itemView, R.id.scheduled_job_remaining, 0);
        pickupField = new ViewItemBase(itemView, R.id.scheduled_job_pickup);
        // The stops and the destination each keep their container apart from the text view inside
        // it, so either block can be handled as a whole.
        stopsContainer = new SimpleItemBase(itemView, R.id.scheduled_job_stops_container);
        stopsField = new ViewItemBase(itemView, R.id.scheduled_job_stops);
        destinationContainer = new SimpleItemBase(itemView, R.id.scheduled_job_destination_container);
        destinationField = new ViewItemBase(itemView, R.id.scheduled_job_destination);
        acceptedMark = new SimpleItemBase(itemView, R.id.scheduled_job_accepted);
        acceptButton = new ButtonItemBase(itemView, R.id.scheduled_job_accept);
        rejectButton = new ButtonItemBase(itemView, R.id.scheduled_job_reject);
    }
}
