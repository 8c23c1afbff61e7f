package presentation;

import bindings.ComponentHost;
import bindings.ListBinding;
import bindings.ValueBinding;

import component.BindingComponent;

public final class RouteScreenComponent extends BindingComponent {

    /**
     * Both fields stay null until SessionPresenter.createComponent assigns them.
     */
    public ValueBinding routeHandler;
    public ListBinding permissionHandler;

    public RouteScreenComponent(ComponentHost screen) {
        super(screen);
    }

}
