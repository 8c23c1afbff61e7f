package services;

/**
 * Holds one of the app's services for those that are handed it before they use it.
 */
public final class ServiceHolder {
    public final Object service;
    /** The same service, under the name that the payment steps read. */
    public final Object value;

    public ServiceHolder(Object service) {
        this.service = service;
        this.value = service;
    }

    /** The component's form: kind is the variant number that it passes; every variant holds alike. */
    public ServiceHolder(Object service, int kind) {
        this(service);
    }
}
