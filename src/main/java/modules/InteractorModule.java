package modules;

import app.factory.FeatureComponent;

import interactor.DriverInteractor;

/**
 * Provides the interactor that opens the driver's screens.
 */
public final class InteractorModule {
    public final DriverInteractor interactor;

    public InteractorModule(FeatureComponent component) {
        this.interactor = component;
    }

    public DriverInteractor interactor() {
        return interactor;
    }
}
