package app.navigation;

import app.core.AppContext;

import model.ScreenModel;

/**
 * A screen that the main navigator shows, with the model of its components.
 */
public final class NavigatorScreen {
    public final MainNavigator navigator;
    public final AppContext context;
    public final ScreenModel model;

    public NavigatorScreen(MainNavigator navigator, AppContext context, ScreenModel model) {
        this.navigator = navigator;
        this.context = context;
        this.model = model;
    }
}
