package app.model;

/**
 * An order's data as the address screen gives it: where and what.
 */
public final class OrderData {
    public final Object address;
    public final Object details;

    public OrderData(Object address, Object details) {
        this.address = address;
        this.details = details;
    }
}
