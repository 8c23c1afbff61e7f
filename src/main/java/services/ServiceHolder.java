package services;

/**
 * Holds one of the app's services for those that are handed it before they use it.
 */
public final class ServiceHolder {
    public final Object service;

    public ServiceHolder(Object service) {
        this.service = service;
    }

    /** The component's form: kind is the variant number that it passes; every variant holds alike. */
    public ServiceHolder(Object service, int kind) {
        this(service);
    }
}
