package app.navigation;

import app.core.AppContext;

/**
 * The app's main navigator: the screen that it shows now (null before the first), in its app
 * context.
 */
public final class MainNavigator {
    public final AppContext appContext;
    public NavigatorScreen activeScreen;

    public MainNavigator(AppContext appContext) {
        this.appContext = appContext;
    }
}
