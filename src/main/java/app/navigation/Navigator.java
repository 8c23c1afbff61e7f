package app.navigation;

/**
 * What opens the pages of the app's start-up steps; the steps cast it to the opening interface
 * that they need (app.android.ActivityNavigator).
 */
public interface Navigator {
}
