package di;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase's component container (no Firebase here): the component being built and
 * the others, by type.
 */
public final class ComponentContainer {
    public final Object instance;
    public final Map<Class<?>, Object> components = new HashMap<>();

    public ComponentContainer(Object instance) {
        this.instance = instance;
    }

    public Object get(Class<?> type) {
        return components.get(type);
    }
}
