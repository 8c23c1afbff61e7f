package app.service;

/**
 * An event of the service screen, with an optional payload.
 */
public final class ServiceEvent {
    public final ServiceEventType type;
    public final Object payload;

    public ServiceEvent(ServiceEventType type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
