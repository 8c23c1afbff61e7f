/*
 * Feeds history data into a HistoryPresenter. Kind 0 adds each trip of a list to the presenter's
 * JobGroups state and sends the grouping by date to the view. Any other kind stores the received
 * Long as the pending generation.
 */
package app.presenter;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Iterator;
import java.util.List;

import app.contract.LocationAction;
import session.SessionEvent;
import store.JobGroups;

public final class JobsListConsumer implements Consumer {
    public final int kind;
    public final HistoryPresenter owner;

    public JobsListConsumer(HistoryPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object o) {
        switch (this.kind) {
            case 0: {
                List list = (List) o;
                HistoryPresenter presenter = this.owner;
                Iterator iterator = list.iterator();
                JobGroups grouper;
                // The state is read on every pass and groups are added to, not replaced, so
                // earlier lists stay in byDate; an empty list re-sends the current grouping.
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    grouper = (JobGroups) presenter.state;
                    if (!hasNext) {
                        break;
                    }
                    grouper.add((SessionEvent) iterator.next());
                }
                presenter.send(LocationAction.SHOW_JOBS, grouper.byDate);
                return;
            }
            default: {
                Long value = (Long) o;
                HistoryPresenter presenter = this.owner;
                presenter.pendingGeneration = value;
                return;
            }
        }
    }
}
