package listeners;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The registered listeners, each with its own number from the shared holder.
 */
public final class ListenerRegistry {
    public final Map<Integer, Object> listeners = new LinkedHashMap<>();

    public ListenerRegistry(Set listeners, SingletonHolder holder) {
        for (Object listener : listeners) {
            this.listeners.put(holder.next.getAndIncrement(), listener);
        }
    }
}
