package app.presenter;

import app.di.AppComponent;

import session.SessionEvent;

import ub.ScreenContext;

/**
 * The payment of a finished order (app.factory.ViewModelFactory kind 3, in DriverPaymentActivity):
 * the order, and whether the rating screen opened it (the only opener, which passes true).
 */
public final class SessionPresenter extends BaseScreenPresenter {
    public final SessionEvent order;
    public final boolean fromRating;

    public SessionPresenter(ScreenContext context, SessionEvent order, boolean fromRating) {
        super(context);
        this.order = order;
        this.fromRating = fromRating;
    }

    @Override
    public void injectDependencies(AppComponent component) {
        // Nothing to inject.
    }
}
