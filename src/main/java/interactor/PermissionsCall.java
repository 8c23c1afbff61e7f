package interactor;

import app.presenter.RestrictionsScreen;

import java.util.Set;
import java.util.function.Supplier;

/**
 * Supplies the screen of the background restrictions that the missing location features lead to;
 * requested tells it that the driver has just been asked.
 */
public final class PermissionsCall implements Supplier<Object> {
    public final DriverInteractor interactor;
    public final Set features;
    public final boolean requested;

    public PermissionsCall(DriverInteractor interactor, Set features, boolean requested) {
        this.interactor = interactor;
        this.features = features;
        this.requested = requested;
    }

    @Override
    public Object get() {
        return new RestrictionsScreen(interactor.context, requested);
    }
}
