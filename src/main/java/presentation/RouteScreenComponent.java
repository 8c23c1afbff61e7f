package presentation;

import components.ComponentHost;
import components.ListComponent;
import components.ValueComponent;

import screen.ScreenComponent;

public final class RouteScreenComponent extends ScreenComponent {

    /**
     * Both fields stay null until SessionPresenter.createComponent assigns them.
     */
    public ValueComponent routeHandler;
    public ListComponent permissionHandler;

    public RouteScreenComponent(ComponentHost screen) {
        super(screen);
    }

}
