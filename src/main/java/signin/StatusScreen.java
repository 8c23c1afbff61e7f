package signin;

import app.screens.ScreenContract;

/**
 * The screen that shows the state of the driver's sign-up, as its presenter sees it.
 */
public interface StatusScreen extends ScreenContract {
}
