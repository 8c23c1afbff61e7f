/*
 * Shared base for order presenters. It holds the order, a reporter and an OrderInfoHolder view
 * model built in the constructor. It binds that view model to each attached view and unbinds it
 * with null on detach. The working flag is plain state that subclasses read and set.
 */
package app.driver;

import filters.OrderEventFilter;

import handlers.OrderEventHandler;

import host.PresenterHost;

import orders.OrderData;

import app.presenter.LocationPermissionPresenter;

import reporting.Reporter;

import screens.RunnableAction;

import app.domain.usecase.RideSessionManager;

import ui.ActionEvent;
import app.data.action.AnimatedView;

import viewmodel.OrderInfoHolder;

import views.OrderView;

public abstract class OrderPresenterBase extends LocationPermissionPresenter {
    public final OrderData orderInfo;
    public final OrderInfoHolder orderViewModel;
    public final Reporter orderStore;
    /**
     * OrderPresenter checks this before closing on event ordinal 0.
     */
    public boolean working;

    @Override
    public void onStart() {
        super.onStart();
        RunnableAction runnable = new RunnableAction(this, 8);
        // RunnableAction mode 8 is queued on the main thread instead of being run inline.
        this.mainThread.post(runnable);
    }

    @Override
    public void onBind(ActionEvent actionEvent) {
        attachView((AnimatedView) actionEvent);
    }

    @Override
    public void onUnbind(ActionEvent actionEvent) {
        detachView((AnimatedView) actionEvent);
    }

    @Override
    public void attachView(AnimatedView abstractScreen) {
        super.attachView(abstractScreen);
        // The attached view must be an OrderView, or the cast throws ClassCastException.
        this.orderViewModel.bindView((OrderView) abstractScreen);
    }

    @Override
    public void detachView(AnimatedView abstractScreen) {
        this.orderViewModel.bindView(null);
    }

    public boolean isInteractive() {
        return true;
    }

    public void setWorking(boolean z) {
        this.working = z;
    }

    public OrderPresenterBase(PresenterHost presenterHost, OrderData orderData) {
        super(presenterHost);
        this.orderInfo = orderData;

        RideSessionManager authenticationManager = sessionManager();
        this.orderStore = this.appGraph.reporter();

        // isInteractive() is called during construction, so an override runs before the subclass's
        // own fields are assigned.
        this.orderViewModel = new OrderInfoHolder(this.orderStore, authenticationManager.storage, this.orderInfo, isInteractive(), authenticationManager.currentOrderId, this.appGraph.preferences(), new OrderEventHandler(this, 26), new OrderEventFilter(this, 26));
    }
}
