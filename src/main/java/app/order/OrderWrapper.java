package app.order;

/**
 * An order handed on between the flows of a screen.
 */
public final class OrderWrapper {
    public final Object order;

    public OrderWrapper(Object order) {
        this.order = order;
    }
}
