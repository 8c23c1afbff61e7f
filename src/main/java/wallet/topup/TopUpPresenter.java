package wallet.topup;

import app.di.AppComponent;
import app.presenter.BaseScreenPresenter;

import ub.ScreenContext;

/** The presenter of the screen that tops up the driver's balance. */
public final class TopUpPresenter extends BaseScreenPresenter {

    public TopUpPresenter(ScreenContext screenContext) {
        super(screenContext);
    }

    @Override
    public void injectDependencies(AppComponent appComponent) {
        // Nothing to inject.
    }
}
