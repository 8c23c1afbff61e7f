/*
 * Component holding the routeHandler value component and the companyList list component, both
 * assigned by SessionPresenter.createComponent after the constructor returns.
 */
package presentation;

import components.Component;
import components.ComponentHost;
import components.ListComponent;
import components.ValueComponent;

public final class RouteScreenComponent extends Component {

    public ValueComponent routeHandler;
    public ListComponent companyList;

    public RouteScreenComponent(ComponentHost screen) {
        super(screen);
    }

}
