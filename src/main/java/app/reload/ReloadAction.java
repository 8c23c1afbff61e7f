package app.reload;

/**
 * What reloads the app's state; a flow of the app's start keeps it for its pages (InitializeAppStep's
 * is an app.core.MultiHolder).
 */
public class ReloadAction {
}
