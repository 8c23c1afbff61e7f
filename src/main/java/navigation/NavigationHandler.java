package navigation;

import app.presenter.DriverOnTheWayController;

import commands.Reporter;

/** Kind 18: the order's map asks to navigate to the point; the controller asks the view for the navigation app. */
public final class NavigationHandler implements Runnable {
    public final DriverOnTheWayController controller;
    public final int kind;

    public NavigationHandler(DriverOnTheWayController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        controller.request(Reporter.REQUEST_NAVIGATION_PROVIDER);
    }
}
