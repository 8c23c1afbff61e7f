package app.drivernavigation;

import app.data.action.ScreenTransition;

/** Opens the driver's screens as activities, with their page id and transition. */
public interface DriverRouter {
    void open(Class<?> activity, int pageId, ScreenTransition transition);
}
