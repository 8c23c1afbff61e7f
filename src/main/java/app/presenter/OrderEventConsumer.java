/*
 * Handles the values from OrderDetailPresenter's streams, with kind saying which stream an
 * instance serves. Kind 0 forwards the unread messages flag, kind 1 logs a route failure, and kind
 * 2 emits the route list. Kind 3 reacts to a filtered order update by announcing its disposal
 * request, or closing the screen when there is none. Any other kind raises a cancellation notice
 * for the two cancellation statuses.
 */
package app.presenter;

import action.OrderViewAction;

import presentation.FlowHandle;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import session.SessionEvent;

import pricing.RideStatusSets;

import domain.ProfileKey;

import K9.Pair;

public final class OrderEventConsumer implements Consumer {
    public final int kind;
    public final OrderDetailPresenter presenter;

    public OrderEventConsumer(OrderDetailPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0:
                {
                    Boolean hasUnread = (Boolean) o;
                    OrderViewAction action = OrderViewAction.SET_HAS_UNREAD_MESSAGES;
                    this.presenter.emit(action, hasUnread);
                    return;
                }
            case 1:
                {
                    Throwable e = (Throwable) o;
                    this.presenter.logger.warn("Impossible to display the route", e);
                    return;
                }
            case 2:
                {
                    List list = (List) o;
                    OrderViewAction action = OrderViewAction.SHOW_ROUTE;
                    this.presenter.emit(action, list);
                    return;
                }
            case 3:
                {
                    SessionEvent order = (SessionEvent) o;
                    FlowHandle handle = this.presenter;
                    Object disposal = order.disposeRequest;
                    // An update without a disposal request closes the detail screen outright.
                    if (disposal != null) {
                        handle.emit(OrderViewAction.NOTIFY_ORDER_DISPOSED, disposal);
                    } else {
                        handle.close();
                    }
                    return;
                }
            default:
                {
                    SessionEvent order = (SessionEvent) o;
                    FlowHandle handle = this.presenter;
                    ProfileKey status = order.status();
                    // Only the two cancellation statuses notify. Info is attached only for
                    // statuses the driver cancelled (cancelledByDriverStates); otherwise the Pair carries null.
                    if (status == ProfileKey.CANCELLED_BY_DISPATCHER || status == ProfileKey.CANCELLED_DECIDED_NOT_TO_GO) {
                        OrderViewAction action = OrderViewAction.NOTIFY_ORDER_CANCELLED;
                        ProfileKey currentStatus = order.status();
                        // The status is read again here, and cancellation info is fetched with
                        // false as its second argument.
                        Object info = RideStatusSets.cancelledByDriverStates.contains(currentStatus)
                                ? order.getCancellationInfo(currentStatus, false)
                                : null;
                        handle.emit(action, new Pair(order, info));
                    }
                    return;
                }
        }
    }
}
