package app.service;

/**
 * A request to the service screen, with an optional payload.
 */
public final class ServiceRequest {
    public final ServiceContainer type;
    public final Object payload;

    public ServiceRequest(ServiceContainer type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
