package app.navigation;

import app.data.action.ScreenTransition;

/**
 * Opens a page as an activity, with its page id and transition.
 */
public interface ActivityRouter {
    void showActivity(Class<?> activity, int pageId, ScreenTransition transition);
}
