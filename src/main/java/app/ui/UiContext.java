package app.ui;

import host.PresenterHost;

/**
 * The context that the app's own flows and their pages are built in (AppContext).
 */
public interface UiContext extends PresenterHost {
}
