package app.flow;

import app.core.AppContext;

/**
 * The flow of the app's menu, which opens the other flows in its app context.
 */
public final class MenuFlow extends Flow {
    public final AppContext appContext;

    public MenuFlow(AppContext appContext) {
        super(appContext);
        this.appContext = appContext;
    }
}
