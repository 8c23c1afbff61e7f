package flow;

import events.ProgressEvent;

/**
 * A flow step's presenter, which tells its screen of progress events.
 */
public abstract class FlowStepPresenter {
    public abstract void postEvent(ProgressEvent event, Object value);
}
