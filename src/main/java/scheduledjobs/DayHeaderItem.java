/*
 * List entry for a day header in the scheduled jobs list, keyed by job kind and a day index
 * counted in whole days since the epoch. The constructor precomputes dayStart so binders can
 * format the date, and list diffing treats headers of the same day and kind as the same item.
 */
package scheduledjobs;

import android.text.format.DateUtils;
import java.util.TimeZone;

import jobs.JobKind;

import listadapter.ListEntry;

public final class DayHeaderItem implements ListEntry {
    public final JobKind kind;
    public final long day;
    public final long dayStart;

    public DayHeaderItem(JobKind kind, long day) {
        this.kind = kind;
        this.day = day;
        // Start of the day in local time, in milliseconds
        long millis = day * DateUtils.DAY_IN_MILLIS;
        // Example: day 19000 with an offset of +3 h (10,800,000 ms) gives 19000 × 86,400,000 =
        // 1,641,600,000,000, minus the offset = 1,641,589,200,000; the offset is read at UTC
        // midnight of that day, not at local midnight.
        this.dayStart = millis - ((long) TimeZone.getDefault().getOffset(millis));
    }

    @Override
    public final Object viewType() {
        return JobListItemType.HEADER;
    }

    @Override
    public final boolean sameContentAs(ListEntry entry) {
        // Any two headers count as having the same content, so only sameItemAs (same day and kind)
        // decides whether headers differ.
        return entry instanceof DayHeaderItem;
    }

    @Override
    public final boolean sameItemAs(ListEntry entry) {
        return (entry instanceof DayHeaderItem) && this.day == ((DayHeaderItem) entry).day && this.kind == ((DayHeaderItem) entry).kind;
    }
}
