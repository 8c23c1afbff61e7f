package service;

/**
 * One version of the value of a service container.
 */
public final class ServiceRecord {
    public final Object value;

    public ServiceRecord(Object value) {
        this.value = value;
    }
}
