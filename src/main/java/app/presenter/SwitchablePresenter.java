package app.presenter;

import app.di.AppComponent;

import ub.ScreenContext;

/** A presenter of a screen with one switch, which the screen opens on or off. */
public final class SwitchablePresenter extends BaseScreenPresenter {
    public final boolean switchedOn;

    public SwitchablePresenter(ScreenContext screenContext, boolean switchedOn) {
        super(screenContext);
        this.switchedOn = switchedOn;
    }

    @Override
    public void injectDependencies(AppComponent appComponent) {
        // Nothing to inject.
    }
}
