package components;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

import presenter.ProgressEvent;
import presenter.ProgressListener;

/**
 * A component that picks an image: the images picked, and the view that takes the picker's
 * progress events (null while none is attached, when the last event waits in pendingEvent).
 */
public class ProgressComponent extends BoundView {
    public final PublishSubject images = PublishSubject.create();
    public ProgressListener listener;
    public ProgressEvent pendingEvent;

    public ProgressComponent(Object owner, Function selector) {
        super(owner, selector);
    }

    /** Attaches the view, which is handed the event that waited for it. */
    public void attach(ProgressListener listener) {
        this.listener = listener;
        if (pendingEvent != null) {
            listener.deliver(pendingEvent);
            pendingEvent = null;
        }
    }
}
