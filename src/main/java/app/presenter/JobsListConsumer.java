package app.presenter;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import commands.HistoryCommand;
import communication.SessionEvent;
import jobs.JobsGrouper;

/**
 * Kind 0 adds a list of jobs to the owner's grouper. Other kinds store the received Long as the
 * cursor.
 */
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
                JobsGrouper grouper;
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    // The grouper is not reset here, so jobs from earlier lists stay grouped. An
                    // empty list resends the current grouping.
                    grouper = (JobsGrouper) presenter.jobsGrouper;
                    if (!hasNext) {
                        break;
                    }
                    grouper.add((SessionEvent) iterator.next());
                }
                presenter.send(HistoryCommand.SHOW_JOBS, (TreeMap) grouper.grouped);
                return;
            }
            default: {
                Long value = (Long) o;
                HistoryPresenter presenter = this.owner;
                presenter.cursor = value;
                return;
            }
        }
    }
}
