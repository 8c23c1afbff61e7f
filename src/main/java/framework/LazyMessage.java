package framework;

/**
 * A log message that is put together only when it is written. Kind 2 tells that a tariff
 * company's cap on the percent discount (first) is in another currency than the price (second).
 */
public final class LazyMessage {
    public final int kind;
    public final Object first;
    public final Object second;

    public LazyMessage(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() {
        return "Currency of the max percent discount of tariff company " + first
                + " differs from the price currency " + second + "; the percent discount is not applied";
    }
}
