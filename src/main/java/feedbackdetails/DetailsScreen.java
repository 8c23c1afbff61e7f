package feedbackdetails;

import app.screens.ScreenContract;

/**
 * The screen where the driver writes feedback on a topic, as its presenter sees it.
 */
public interface DetailsScreen extends ScreenContract {
}
