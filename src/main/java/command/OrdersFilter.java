package command;

import entity.JobType;

import java.util.List;

/**
 * The orders screen's filter: each job type paired with its count, and the type selected.
 */
public final class OrdersFilter {
    public final List counts;
    public final JobType selected;

    public OrdersFilter(List counts, JobType selected) {
        this.counts = counts;
        this.selected = selected;
    }
}
