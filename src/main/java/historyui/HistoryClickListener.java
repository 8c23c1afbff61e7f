package historyui;

import base.Entity;

import contract.JobsEvent;
import contract.JobsEventType;

import java.util.function.Consumer;

import screens.HistoryScreen;

/**
 * The jobs history's list listener: a tapped job opens it (its id goes with the event), and the
 * end of the list asks for the next page.
 */
public final class HistoryClickListener implements Consumer, Runnable {
    public final HistoryScreen screen;

    public HistoryClickListener(HistoryScreen screen) {
        this.screen = screen;
    }

    @Override
    public void accept(Object job) {
        screen.events.onNext(new JobsEvent(JobsEventType.OPEN_JOB, ((Entity) job).getId()));
    }

    @Override
    public void run() {
        screen.events.onNext(new JobsEvent(JobsEventType.NEXT_PAGE, null));
    }
}
