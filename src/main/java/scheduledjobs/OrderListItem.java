/*
 * List row for a scheduled job that snapshots its time, time-zone flag and accepted state and
 * holds the remaining-time text. The formatter supplier is kept so that sameContentAs can
 * recompute that text against the current clock during list diffing, which lets rows refresh as
 * time passes.
 */
package scheduledjobs;

import common.CommonUtils;

import component.ValueSupplier;

import formats.DurationFormatter;

import java.util.Objects;

import java.util.function.Supplier;

import jobdata.JobData;

import jobs.Job;
import jobs.JobKind;
import jobs.Offer;

import listadapter.ListEntry;

public final class OrderListItem implements ListEntry {
    public final Job job;
    /**
     * Supplies a DurationFormatter; it is called again at every content comparison that reaches
     * the text check.
     */
    public final Supplier formatterSupplier;
    public final long time;
    public String remainingText;
    public final boolean inDefaultTimeZone;
    public final boolean acceptedOffer;

    public OrderListItem(Job job, ValueSupplier formatterSupplier) {
        this.job = job;
        this.formatterSupplier = formatterSupplier;
        JobData jobData = (JobData) job;
        this.time = jobData.scheduledTime();
        // Example: a job scheduled 90 minutes ahead passes 5,400,000 ms to the formatter, and a
        // past job passes a negative value.
        this.remainingText = ((DurationFormatter) formatterSupplier.get()).format(this.time - System.currentTimeMillis());
        // Compared with ==, so this is true only when both calls return the same TimeZone object.
        this.inDefaultTimeZone = jobData.timeZone() == CommonUtils.defaultTimeZone();
        // True only for offers that were accepted; orders always get false.
        this.acceptedOffer = job.kind() == JobKind.OFFER && ((Offer) job).accepted;
    }

    @Override
    public final Object viewType() {
        return JobListItemType.ITEM;
    }

    // Also refreshes the remaining time text
    @Override
    public final boolean sameContentAs(ListEntry entry) {
        boolean same = false;
        if (entry instanceof OrderListItem) {
            OrderListItem other = (OrderListItem) entry;
            if (this.job.kind() == other.job.kind()) {
                long otherTime = other.time;
                long time = this.time;
                // The text is recomputed only after kind, time, time-zone flag and accepted state
                // all match. The new text is stored even when it differs, and the result is true
                // only if it did not change, so a row whose remaining text has moved on is
                // reported as changed.
                if (time == otherTime && this.inDefaultTimeZone == other.inDefaultTimeZone && this.acceptedOffer == other.acceptedOffer) {
                    String text = ((DurationFormatter) this.formatterSupplier.get()).format(time - System.currentTimeMillis());
                    boolean equals = this.remainingText.equals(text);
                    this.remainingText = text;
                    if (equals) {
                        same = true;
                    }
                }
            }
        }
        return same;
    }

    @Override
    public final boolean sameItemAs(ListEntry entry) {
        if (entry instanceof OrderListItem) {
            OrderListItem other = (OrderListItem) entry;
            // Rows are the same item when their job ids are equal; Objects.equals also treats two
            // null ids as equal.
            return Objects.equals(this.job.getId(), other.job.getId());
        }
        return false;
    }
}
