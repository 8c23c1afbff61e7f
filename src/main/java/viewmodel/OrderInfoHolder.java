package viewmodel;

import settings.AppSettings;

import filters.OrderEventFilter;

import handlers.OrderEventHandler;

import java.util.ArrayList;
import java.util.List;

import orders.OrderData;

import reporting.Reporter;

import views.OrderView;

/**
 * What an order screen shows of its order: the order, the step of the screen it is at, and the
 * driver's other orders. While a view is bound, each refresh hands the holder to the screen's
 * handler, which shows it on the view.
 */
public final class OrderInfoHolder {
    public final OrderData order;
    public final OrderEventHandler handler;
    public final OrderEventFilter filter;
    /** The driver's orders other than this one. */
    public final ArrayList orderList = new ArrayList();
    public OrderView view;
    public int step;

    /**
     * reporter, settings, interactive, currentOrderId and preferences (the screen's reporter, the
     * session's settings, whether the screen takes input, the order the session runs and the
     * driver's preferences) are not read by the holder.
     */
    public OrderInfoHolder(Reporter reporter, AppSettings settings, OrderData order, boolean interactive,
            protocol.Address currentOrderId, Object preferences, OrderEventHandler handler, OrderEventFilter filter) {
        this.order = order;
        this.handler = handler;
        this.filter = filter;
    }

    public void bindView(OrderView view) {
        this.view = view;
        if (view != null) {
            refresh(true, true);
        }
    }

    /** Back to the first step. */
    public void reset() {
        step = 0;
    }

    public void setStep(int step) {
        this.step = step;
    }

    /** The bound view shows the order (info) and the other orders (list) anew. */
    public void refresh(boolean info, boolean list) {
        if (view != null && (info || list)) {
            handler.accept(this);
        }
    }

    /** Puts the orders that pass the filter in target, in their order, and shows them. */
    public void update(List target, List orders) {
        target.clear();
        for (Object order : orders) {
            try {
                if (filter.test(order)) {
                    target.add(order);
                }
            } catch (Throwable e) {
                throw new IllegalStateException(e);
            }
        }
        refresh(false, true);
    }
}
