package app.presenter;

import action.OrderViewAction;

import app.di.AppComponent;

import session.SessionEvent;

import ub.ScreenContext;

/**
 * The payment of a finished order (app.factory.ViewModelFactory kind 3; the driver's page shows it
 * in DriverPaymentStatusActivity once the order is paid): the order, and whether the rating screen
 * opened it (the rating passes true, as does the driver's page). Each time it starts it shows the
 * order's data.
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
    public void onStart() {
        super.onStart();
        emit(OrderViewAction.SHOW_ORDER_DATA, order);
    }

    @Override
    public void injectDependencies(AppComponent component) {
        // Nothing to inject.
    }
}
