package service;

/**
 * Holds a value as its current record. A change is first written to a new record in the
 * container's registry, and becomes the current record when it is committed.
 */
public final class ServiceContainer {
    public final Services registry;
    public ServiceRecord record;

    public ServiceContainer(Services registry, ServiceRecord record) {
        this.registry = registry;
        this.record = record;
    }
}
