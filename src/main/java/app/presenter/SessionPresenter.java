package app.presenter;

import action.OrderViewAction;

import app.di.AppComponent;

import domain.ProfileKey;

import orders.StatusChange;

import session.SessionEvent;

import ub.ScreenContext;

/**
 * The payment of a finished order (app.factory.ViewModelFactory kind 3, in DriverPaymentActivity;
 * the driver's page shows it there while the order is paid, and in DriverPaymentStatusActivity
 * once it is): the order, and whether the rating screen opened it (the rating passes true, as
 * does the driver's page). Each time it starts it shows the order's data.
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

    /** The driver is done with the order's payment (the payment screen's Done): the order is finished and paid, at the server. */
    public void done() {
        compositeDisposable.add(host.updateOrderStatus(new protocol.Address(order.getId().id, 0L), new StatusChange(ProfileKey.FINISHED_PAID), null)
                .ignoreElement().doOnError(error -> logger.warn("The order's payment was not taken.", error)).onErrorComplete().subscribe());
    }

    @Override
    public void injectDependencies(AppComponent component) {
        // Nothing to inject.
    }
}
