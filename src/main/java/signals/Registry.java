package signals;

import java.util.HashMap;
import java.util.Map;

/**
 * The listeners registered for signals, by key, and the dispatcher that delivers to them.
 */
public final class Registry {
    public final Dispatcher dispatcher;
    public final Map entries = new HashMap();

    public Registry(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** Delivers the signals to the listeners registered with it. */
    public interface Dispatcher {
        void unregister(Registration.Listener listener);
    }
}
