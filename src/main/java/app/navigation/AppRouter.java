package app.navigation;

import app.data.action.ScreenTransition;

/** Opens the app's screens as activities, with their page id and transition. */
public interface AppRouter {
    void open(Class<?> activity, int pageId, ScreenTransition transition);
}
