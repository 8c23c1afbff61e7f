package app.ui;


/**
 * The context that the app's own flows and their pages are built in (AppContext), the offers' and
 * the trip's screens too.
 */
public interface UiContext extends screen.ScreenContext {
}
