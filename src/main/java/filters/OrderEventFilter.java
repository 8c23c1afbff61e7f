package filters;

import app.driver.OrderPresenterBase;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Orders as an order screen sees them, compared with its own order by reference: kind 25 passes
 * the events of the screen's own order, kind 26 (the screen's list of other orders) passes the
 * orders that are not its own.
 */
public final class OrderEventFilter implements Predicate<Object> {
    public final OrderPresenterBase presenter;
    public final int kind;

    public OrderEventFilter(OrderPresenterBase presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public boolean test(Object order) {
        switch (kind) {
            case 25:
                return order == presenter.orderInfo;
            default:
                return order != presenter.orderInfo;
        }
    }
}
