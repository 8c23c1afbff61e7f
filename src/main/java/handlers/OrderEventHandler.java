package handlers;

import app.driver.OrderPresenterBase;

import java.util.function.Consumer;

import viewmodel.OrderInfoHolder;

/**
 * Told by an order screen's view model to show it; kind 26 shows the order and the other orders
 * on the presenter's bound view.
 */
public class OrderEventHandler implements Consumer<Object> {
    public final OrderPresenterBase presenter;
    public final int kind;

    public OrderEventHandler(OrderPresenterBase presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        OrderInfoHolder holder = (OrderInfoHolder) value;
        holder.view.showOrder(holder);
    }
}
