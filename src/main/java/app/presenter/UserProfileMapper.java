/*
 * Provides two RxJava functions for DualModePresenter. Variant 0 ignores its input and returns the
 * repository's fare configuration; any other variant opens a screen for the emitted string.
 */
package app.presenter;

import app.config.FareConfig;
import app.factory.FeatureComponent;
import app.factory.ScreenNavigationConsumer;
import app.screen.SwitchFactory;

import io.reactivex.rxjava3.functions.Function;

public final class UserProfileMapper implements Function {
    public final int variant;
    public final DualModePresenter presenter;

    public UserProfileMapper(DualModePresenter dualModePresenter, int i) {
        this.variant = i;
        this.presenter = dualModePresenter;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                return (FareConfig) this.presenter.repository().fareConfig;
            default:
                // Opens the screen for the given string through featureComponent, which must
                // already be set or getClass() throws NullPointerException.
                String str = (String) obj;
                DualModePresenter dualModePresenter = this.presenter;
                FeatureComponent featureComponent = dualModePresenter.featureComponent;
                featureComponent.getClass();
                // SwitchFactory 17 receives the string, and ScreenNavigationConsumer 16 handles
                // navigation. Whatever open returns is passed back for the pipeline to subscribe
                // to.
                return featureComponent.open(dualModePresenter, new SwitchFactory(17, featureComponent, str), new ScreenNavigationConsumer(featureComponent, 16));
        }
    }
}
