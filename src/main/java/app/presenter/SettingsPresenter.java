package app.presenter;

import app.data.action.ScreenTransition;
import app.di.AppComponent;

import ub.ScreenContext;

/**
 * The presenter of the driver's settings screen, opened from the profile menu; hasSubscription
 * says whether the driver has a subscription. direction is the way its screen slides in.
 */
public final class SettingsPresenter extends BaseScreenPresenter {
    public final boolean hasSubscription;
    public ScreenTransition direction;

    public SettingsPresenter(ScreenContext context, boolean hasSubscription) {
        super(context);
        this.hasSubscription = hasSubscription;
    }

    @Override
    public void injectDependencies(AppComponent component) {
        // The screen reads only the session that its context gives.
    }
}
