package app.flow;

import io.reactivex.rxjava3.subjects.ReplaySubject;

import ub.ScreenContext;

/**
 * A flow that is the page of a screen (base.OpenedPage takes it from what the navigation opened):
 * it sends its screen what to show, takes what the driver does there, and closing it closes the
 * screen.
 */
public abstract class PageFlow extends Flow {
    /** What the flow sends its screen, kept so that a screen shown later gets all of it. */
    public final ReplaySubject<Object> commands = ReplaySubject.create();

    protected PageFlow(ScreenContext context) {
        super(context);
    }

    protected void send(Object command) {
        commands.onNext(command);
    }

    /** What the driver did on the flow's screen. */
    public abstract void onAction(Object action);
}
