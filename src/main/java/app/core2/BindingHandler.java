package app.core2;

import app.location.GeocodeController;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * The steps of geocoding the driver's place, chosen by kind.
 */
public final class BindingHandler implements Predicate<Object>, Function<Object, Object> {
    public final GeocodeController controller;
    public final int kind;

    public BindingHandler(GeocodeController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        if (kind == 0) {
            // Locations are geocoded only until the first result has come, and not once cancelled.
            return controller.pending && !controller.cancelled;
        }
        // Kind 1: an action can be geocoded only once a place is known.
        return controller.lastPlace != null;
    }

    /** Kind 2: an action asks for the last place to be geocoded again. */
    @Override
    public Object apply(Object action) {
        return controller.lastPlace;
    }
}
