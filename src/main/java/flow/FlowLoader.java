package flow;

import events.ProgressCommand;

/**
 * A flow screen that loads: loading is drawn by render, the progress indicator is told by send.
 */
public abstract class FlowLoader {
    public boolean loading;

    public abstract void send(ProgressCommand command);

    public abstract void render();
}
