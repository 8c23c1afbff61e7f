package Uc;

import app.data.action.ScreenTransition;

/**
 * Opens a screen whose result the opener waits for; the page id is also the request code that
 * the result comes back with.
 */
public interface ActivityRouter {
    void openForResult(Class<?> activity, int pageId, ScreenTransition transition);
}
