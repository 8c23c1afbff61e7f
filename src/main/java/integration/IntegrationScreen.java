package integration;

import app.screens.ScreenContract;

/**
 * The screen that shows a partner's page, as its presenter sees it.
 */
public interface IntegrationScreen extends ScreenContract {
}
