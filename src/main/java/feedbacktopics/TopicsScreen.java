package feedbacktopics;

import app.screens.ScreenContract;

/**
 * The screen where the driver picks a topic to give feedback on, as its presenter sees it.
 */
public interface TopicsScreen extends ScreenContract {
}
