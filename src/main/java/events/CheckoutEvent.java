package events;

/**
 * An event of the checkout screen, by name.
 */
public final class CheckoutEvent {

    public final String name;

    public CheckoutEvent(String name) {
        this.name = name;
    }
}
