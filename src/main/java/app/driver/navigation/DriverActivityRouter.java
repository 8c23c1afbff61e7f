package app.driver.navigation;

import app.data.action.ScreenTransition;
import app.domain.usecase.DriverRouter;

/**
 * Opens the driver's pages as activities.
 */
public interface DriverActivityRouter extends DriverRouter {
    void showActivity(Class<?> activity, int pageId, ScreenTransition transition);
}
