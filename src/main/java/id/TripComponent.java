package id;

import components.ViewComponent;

/**
 * The scope of a trip: the component that holds its session and orders.
 */
public final class TripComponent {
    public final ViewComponent component;

    public TripComponent(ViewComponent component) {
        this.component = component;
    }
}
