package app.presenter;

import app.contract.LocationAction;

import io.reactivex.rxjava3.functions.Consumer;

import job.Job;

import proto.OrdersRequest;

import store.JobGroups;

/**
 * The jobs history's page load. 0: a page arrived; its jobs join the day groups and its cursor is
 * the next page to ask for. 1: the groups, with the page's jobs, are shown.
 */
public final class JobsConsumer implements Consumer {
    public final HistoryPresenter presenter;
    public final int variant;

    public JobsConsumer(HistoryPresenter presenter, int variant) {
        this.presenter = presenter;
        this.variant = variant;
    }

    @Override
    public void accept(Object value) {
        JobGroups groups = (JobGroups) presenter.state;
        switch (variant) {
            case 0: {
                OrdersRequest.Page page = (OrdersRequest.Page) value;
                presenter.pendingGeneration = page.cursor;
                for (Object job : page.jobs) {
                    groups.add((Job) job);
                }
                return;
            }
            default:
                presenter.emit(LocationAction.SHOW_JOBS, groups.byDate);
        }
    }
}
