package app.flow;

import app.config.RemoteConfig;
import app.core.AppContext;
import app.data.action.ScreenTransition;

import java.util.function.Function;

import ub.ScreenContext;

/**
 * A screen flow that a supplier builds in a screen context; it is shown with the transition that
 * the supplier sets, or the host's own when none is set. Closing it ends its opener's wait.
 */
public abstract class Flow extends FlowHandle {
    public final ScreenContext context;
    /** The app's services, when the flow is built in the app's context; null in another context. */
    public final AppContext services;
    public ScreenTransition transition;
    /** Turns what the flow's last screen hands back into what the flow's opener receives. */
    public Function onResult;

    protected Flow(ScreenContext context) {
        this.context = context;
        this.services = null;
    }

    protected Flow(AppContext context) {
        this.context = context;
        this.services = context;
    }

    public void putArgument(Enum command, Object value) {
        // None of the flow's screens is in the app yet to read the argument.
    }

    /** The app's config, as the server keeps it. */
    public RemoteConfig config() {
        return services.config;
    }
}
