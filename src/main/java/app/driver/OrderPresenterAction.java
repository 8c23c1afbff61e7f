/*
 * Runs one of two presenter callbacks, chosen by mode. Mode 0 closes an order that has a dispose
 * request or a cancelled status, and every other mode ends a status update.
 */
package app.driver;

import commands.OrderCommand;

import io.reactivex.rxjava3.functions.Action;

import session.SessionEvent;

import pricing.RideStatusSets;

public final class OrderPresenterAction implements Action {
    public final  int                mode;
    public final OrderPresenter owner;


    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                SessionEvent orderInfo = (SessionEvent) owner.orderInfo;
                if (orderInfo.disposeRequest != null || RideStatusSets.cancelledStates.contains(orderInfo.getStatus())) {
                    OrderPresenter driverPresenter = this.owner;
                    driverPresenter.close();
                    return;
                }
                return;
            default:
                OrderPresenter presenter = this.owner;
                // Restoring working and nulling pendingSubscription let handleEvent close again on
                // ordinal 0 and start the next status update.
                presenter.working = true;
                presenter.publish(OrderCommand.SET_WORKING, Boolean.FALSE);
                presenter.pendingSubscription = null;
                return;
        }
    }

    public OrderPresenterAction(OrderPresenter owner, int mode) {
        this.mode  = mode;
        this.owner = owner;
    }
}
