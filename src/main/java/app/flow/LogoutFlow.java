package app.flow;

import app.core.AppContext;

/**
 * The flow that logs the driver out.
 */
public final class LogoutFlow extends Flow {

    public LogoutFlow(AppContext context) {
        super(context);
    }
}
