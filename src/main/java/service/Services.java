package service;

import collection.OpenHashMap;

/**
 * A registry of service containers: records holds, by container, the records written in the
 * current transaction and not committed yet.
 */
public final class Services {
    public final OpenHashMap records = new OpenHashMap();

    public static Services registryOf(ServiceContainer container) {
        return container.registry;
    }
}
