package views;

import viewmodel.OrderInfoHolder;

/** An order's screen as its presenters see it (the on-the-way activity is one). */
public interface OrderView {
    /** Shows the holder's order, its step and the orders list (OrderPresenterBase's handler, kind 26). */
    void showOrder(OrderInfoHolder holder);
}
