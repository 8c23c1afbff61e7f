/*
 * Handles emissions for OrderPresenter, one reaction per mode. Mode 0 publishes whether another
 * order is running, and mode 1 refreshes the order info and announces cancellations. Mode 2
 * reports disposal or closes, mode 3 reports a failed status update, and the remaining modes pass
 * new orders to the view model.
 */
package app.driver;

import commands.OrderCommand;

import common.OfferEvent;

import entity.FeeConfirmation;
import domain.ProfileKey;

import io.reactivex.rxjava3.functions.Consumer;

import session.SessionEvent;

import presentation.FlowHandle;

import pricing.RideStatusSets;

import updates.OrdersUpdate;

import viewmodel.OrderInfoHolder;

public final class OrderPresenterConsumer implements Consumer {
    public final  int                mode;
    public final OrderPresenter owner;

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                this.owner.publish(OrderCommand.SET_HAS_OTHER_RUNNING_ORDER, (Boolean) obj);
                return;
            case 1:
                SessionEvent orderEvent = (SessionEvent) obj;

                // Republishes the stored orderInfo, not the emitted event; the event supplies only
                // the status checked below.
                this.owner.publish(OrderCommand.SET_ORDER_INFO, this.owner.orderInfo);
                OrderInfoHolder driverInfoViewModel = this.owner.orderViewModel;
                driverInfoViewModel.reset();
                driverInfoViewModel.setStep(3);
                driverInfoViewModel.refresh(true, true);
                ProfileKey status = orderEvent.getStatus();
                // Only these two statuses announce a cancellation. Details are attached only if
                // the status is also in cancelledStates; otherwise null is sent.
                if (status == ProfileKey.CANCELLED_BY_DISPATCHER || status == ProfileKey.CANCELLED_DECIDED_NOT_TO_GO) {
                    this.owner.publish(OrderCommand.NOTIFY_ORDER_CANCELLED, new OfferEvent(orderEvent, RideStatusSets.cancelledStates.contains(status) ? orderEvent.getCancellationInfo(status, false) : null));
                    return;
                }
                return;
            case 2:
                SessionEvent disposedOrder = (SessionEvent) obj;
                FlowHandle siteOrderPresenter = this.owner;
                // An update that carries no dispose request ends the screen.
                if (disposedOrder.disposeRequest != null) {
                    siteOrderPresenter.publish(OrderCommand.NOTIFY_ORDER_DISPOSED, disposedOrder.disposeRequest);
                } else {
                    siteOrderPresenter.close();
                }
                return;
            case 3:
                FlowHandle presenter = this.owner;
                // A confirmed result needs no action; only false triggers the failure notice.
                if (!((FeeConfirmation) obj).confirmed) {
                    presenter.trigger(OrderCommand.NOTIFY_STATUS_UPDATE_FAILED);
                    return;
                }
                return;
            default:
                OrderPresenterBase eventOrderPresenter = this.owner;
                OrderInfoHolder driverOrderOnMapViewModel = eventOrderPresenter.orderViewModel;
                // Hands the view model its current orderList together with the orders from this
                // update.
                driverOrderOnMapViewModel.update(driverOrderOnMapViewModel.orderList, ((OrdersUpdate) obj).getOrders());
                return;
        }
    }

    public OrderPresenterConsumer(OrderPresenter owner, int mode) {
        this.mode  = mode;
        this.owner = owner;
    }
}
