package app.component;

import app.factory.FeatureComponent;

/**
 * The app's core module: it provides the feature component that opens the driver's screens.
 */
public final class CoreComponent {
    public final FeatureComponent featureComponent;

    public CoreComponent(FeatureComponent featureComponent) {
        this.featureComponent = featureComponent;
    }

    public FeatureComponent featureComponent() {
        return featureComponent;
    }
}
