package app.flow;

import app.core.AppContext;
import app.data.maybe.ConnectionState;
import app.navigation.FlowLauncher;
import app.core.MultiHolder;

/**
 * The flow that shows the app's state as it starts (signing in, no connection, an outdated app,
 * ...). A navigator opens it with the action that reloads the state, or with the launcher of the
 * flows that events ask for; it takes the place of the flow shown before it.
 */
public final class ActiveFlow extends Flow {
    public final MultiHolder reloadAction;
    public final FlowLauncher launcher;
    public ActiveFlow previous;
    /** Whether the flow's work is running. */
    public boolean running;
    public ConnectionState state;
    /** The session's token as the state was last handed over. */
    public String token;

    public ActiveFlow(AppContext context, MultiHolder reloadAction) {
        super(context);
        this.reloadAction = reloadAction;
        this.launcher = null;
    }

    public ActiveFlow(AppContext context, FlowLauncher launcher) {
        super(context);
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

    /** The open flow's page shows the new state in place. */
    public void onStateChanged(ConnectionState state) {
        this.state = state;
    }
}
