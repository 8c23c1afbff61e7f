package deletion;

import app.screens.ScreenContract;

/**
 * The screen where the driver deletes the profile, as its presenter sees it.
 */
public interface DeletionScreen extends ScreenContract {
}
