package app.flow;

import app.core.AppContext;
import app.data.maybe.ConnectionState;
import app.navigation.FlowLauncher;
import app.reload.ReloadAction;

/**
 * The flow that shows the app's state as it starts (signing in, no connection, an outdated app,
 * ...). A navigator opens it with the action that reloads the state, or with the launcher of the
 * flows that events ask for; it takes the place of the flow shown before it.
 */
public final class ActiveFlow extends FlowHandle {
    public final AppContext context;
    public final ReloadAction reloadAction;
    public final FlowLauncher launcher;
    public ActiveFlow previous;
    /** Whether the flow's work is running. */
    public boolean running;
    public ConnectionState state;

    public ActiveFlow(AppContext context, ReloadAction reloadAction) {
        this.context = context;
        this.reloadAction = reloadAction;
        this.launcher = null;
    }

    public ActiveFlow(AppContext context, FlowLauncher launcher) {
        this.context = context;
        this.reloadAction = null;
        this.launcher = launcher;
    }

    /** Shows the state; the flow shown before is closed, as this one takes its place. */
    public void start(ConnectionState state) {
        this.state = state;
        if (previous != null) {
            previous.close();
        }
    }
}
